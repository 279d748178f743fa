/*
 * Exposes Bells2RankFragment through ARouter at /moduleCoreBells/Bells2RankFragment, returning a
 * new instance from newInstance on every createFragment call.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.Bells2RankFragment

@Route(path = "/moduleCoreBells/Bells2RankFragment", name = "铃声2排行榜")
class Bells2RankFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return Bells2RankFragment.newInstance()
    }

    /**
     * Empty, because the provider keeps no state to set up.
     */
    override fun init(context: Context) {

    }

}
