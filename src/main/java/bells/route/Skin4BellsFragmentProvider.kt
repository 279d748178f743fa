/*
 * Exposes Skin4BellsFragment through ARouter at /moduleCoreBells/Skin4BellsMainFragment, returning
 * a new instance from each createFragment call.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.Skin4BellsFragment

@Route(path = "/moduleCoreBells/Skin4BellsMainFragment", name = "")
class Skin4BellsFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return Skin4BellsFragment.newInstance()
    }

    /**
     * No setup is done here, so the context is ignored.
     */
    override fun init(context: Context) {

    }
}
