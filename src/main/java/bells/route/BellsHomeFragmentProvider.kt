/*
 * Serves BellsHomeFragment1 through ARouter at /moduleCoreBells/BellsHomeMain1Fragment, and every
 * createFragment call returns a fresh instance.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.BellsHomeFragment1

@Route(path = "/moduleCoreBells/BellsHomeMain1Fragment", name = "铃声1首页")
class BellsHomeFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return BellsHomeFragment1.newInstance()
    }

    /**
     * Empty, because the provider holds nothing to initialise.
     */
    override fun init(context: Context) {

    }
}
