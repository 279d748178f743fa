/*
 * Exposes Skin4BellsChallengeFragment through ARouter at
 * /moduleCoreBells/Skin4BellsChallengeFragment, creating a new instance on every createFragment
 * call.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.Skin4BellsChallengeFragment

/**
 * The route carries an empty name, so only its path identifies it.
 */
@Route(path = "/moduleCoreBells/Skin4BellsChallengeFragment", name = "")
class Skin4BellsChallengeFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return Skin4BellsChallengeFragment.newInstance()
    }

    override fun init(context: Context) {

    }
}
