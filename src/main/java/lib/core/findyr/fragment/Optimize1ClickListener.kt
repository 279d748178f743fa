/*
 * Ties OptimizeClick to the key_recharge_pm flag, the ll_optimize1 row and its fl_optimize_finish1
 * frame.
 */
package lib.core.findyr.fragment

import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

class Optimize1ClickListener(fragment: Wifi1HdFragment) :
    OptimizeClick(fragment, "key_recharge_pm", R.id.ll_optimize1, R.id.fl_optimize_finish1)
