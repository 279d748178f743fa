/*
 * Ties OptimizeClick to the key_recharge_wx flag, the ll_optimize4 row and its fl_optimize_finish4
 * frame.
 */
package lib.core.findyr.fragment

import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

class Optimize4ClickListener(fragment: Wifi1HdFragment) :
    OptimizeClick(fragment, "key_recharge_wx", R.id.ll_optimize4, R.id.fl_optimize_finish4)
