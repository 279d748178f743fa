/*
 * Serves BellsHomeFMFragment through ARouter at /moduleCoreBells/BellsHomeFMMainFragment, handing
 * out a new instance from newInstance on each createFragment call.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.BellsHomeFMFragment

@Route(path = "/moduleCoreBells/BellsHomeFMMainFragment", name = "铃声1FM")
class BellsFMFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return BellsHomeFMFragment.newInstance()
    }

    /**
     * No setup runs, and the context is ignored.
     */
    override fun init(context: Context) {

    }
}
