/*
 * Maps the ARouter path /moduleCoreBells/HomeFragment to HomeFragment, creating a new instance on
 * each createFragment call.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.HomeFragment

@Route(path = "/moduleCoreBells/HomeFragment", name = "铃声首页")
class HomeFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return HomeFragment.newInstance()
    }

    /**
     * Does nothing, and the context is not used.
     */
    override fun init(context: Context) {

    }
}
