/*
 * Shows the box module's home screen. Its overrides supply the layout, the HomeViewModel class and
 * the shared application-wide factory that builds it. initListener then wires four LinearLayout
 * buttons to click listeners, and each listener receives this fragment.
 */
package com.zaltavia.module_box.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import android.widget.LinearLayout
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_box.R
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import app.module.box.config.AreaCodeClickListener
import app.module.box.config.PostCodeClickListener
import app.module.box.config.TextConversionClickListener
import app.module.box.config.StandardWeightClickListener

class HomeFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.box_fragment_home
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // getInstance is declared nullable, so !! turns a null into a NullPointerException. The
        // application is passed rather than the activity because the factory stores it in a static
        // field.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun initListener() {
        requireView().apply {
            // Inside apply, this is the root View, so the labeled this@HomeFragment is needed to
            // hand the fragment to each listener. requireView throws IllegalStateException when no
            // view exists.
            this.findViewById<LinearLayout>(R.id.btn_area_code_query)
                .setOnClickListener(AreaCodeClickListener(this@HomeFragment))
            this.findViewById<LinearLayout>(R.id.btn_post_code_query)
                .setOnClickListener(PostCodeClickListener(this@HomeFragment))
            this.findViewById<LinearLayout>(R.id.btn_text_conversion)
                .setOnClickListener(TextConversionClickListener(this@HomeFragment))
            this.findViewById<LinearLayout>(R.id.btn_standard_weight_calculation)
                .setOnClickListener(StandardWeightClickListener(this@HomeFragment))
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
