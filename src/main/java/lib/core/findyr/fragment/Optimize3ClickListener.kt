/*
 * Ties OptimizeClick to the key_recharge_mkf flag, the ll_optimize3 row and its
 * fl_optimize_finish3 frame.
 */
package lib.core.findyr.fragment

import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

class Optimize3ClickListener(fragment: Wifi1HdFragment) :
    OptimizeClick(fragment, "key_recharge_mkf", R.id.ll_optimize3, R.id.fl_optimize_finish3)
