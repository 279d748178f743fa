/*
 * Ties OptimizeClick to the key_recharge_ly flag, the ll_optimize2 row and its fl_optimize_finish2
 * frame.
 */
package lib.core.findyr.fragment

import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

class Optimize2ClickListener(fragment: Wifi1HdFragment) :
    OptimizeClick(fragment, "key_recharge_ly", R.id.ll_optimize2, R.id.fl_optimize_finish2)
