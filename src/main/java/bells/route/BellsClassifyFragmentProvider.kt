/*
 * Serves BellsHomeClassfyFragment1 through ARouter at /moduleCoreBells/BellsClassifyFragment, and
 * createFragment builds a new instance each time it is called.
 */
package bells.route

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.base.core.provider.FragmentProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.module_bells.fragment.BellsHomeClassfyFragment1

@Route(path = "/moduleCoreBells/BellsClassifyFragment", name = "铃声1分类")
class BellsClassifyFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return BellsHomeClassfyFragment1.newInstance()
    }

    /**
     * Left empty, so initialisation needs no context or state.
     */
    override fun init(context: Context) {

    }
}
