/*
 * Ties OptimizeClick to the key_recharge_gps flag, the ll_optimize5 row and its
 * fl_optimize_finish5 frame.
 */
package lib.core.findyr.fragment

import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

class Optimize5ClickListener(fragment: Wifi1HdFragment) :
    OptimizeClick(fragment, "key_recharge_gps", R.id.ll_optimize5, R.id.fl_optimize_finish5)
