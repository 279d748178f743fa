/*
 * Fragment that hosts two child pages in a view pager and switches pages when one of two tab views
 * is tapped. initData builds the child list in a fixed order, wraps it in a state pager adapter on
 * the child fragment manager, and wires the tab clicks to pager positions.
 */
package com.zaltavia.module_lorrorix.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.adapter.MyFrageStatePagerAdapter
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.module_lorrorix.R
import kotlinx.android.synthetic.main.fragment_operation_home_skin11.*
import kotlin.jvm.JvmStatic

class OperationHomeSkin11Fragment : LazyLoadFragment() {

    var tabIndex = 0
    var pageIndex = 0

    companion object {
        @JvmStatic
        fun newInstance(): OperationHomeSkin11Fragment {
            return OperationHomeSkin11Fragment()
        }
    }

    /**
     * Sets fake bold on the view's paint and requests a redraw; a null view is ignored and any
     * exception is swallowed.
     */
    private fun applyTextBold(view: TextView?, isBold: Boolean) {
        if (view != null) {
            try{
                val paint = view.paint
                paint?.isFakeBoldText = isBold
                view.postInvalidate()
            }catch (e:Exception){

            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_operation_home_skin11
    }

    override fun initData() {
        val fragments = ArrayList<Fragment>()
        fragments.add(OperationHomeSkin11_1Fragment.createInstance())
        fragments.add(OperationHomeSkin11_2Fragment.createInstance())

        // The limit equals the page count (2), so both child pages stay retained while off screen.
        viewpager.offscreenPageLimit = fragments.size
        val adapter = MyFrageStatePagerAdapter(childFragmentManager, fragments)
        viewpager.adapter = adapter

        // tab_1 maps to page 0 and tab_2 to page 1, matching the order in which the fragments were
        // added.
        tab_1.setOnClickListener {
            viewpager.currentItem = 0
        }
        tab_2.setOnClickListener {
            viewpager.currentItem = 1
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInvisible() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
