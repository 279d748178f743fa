/*
 * Keeps the chosen conversion code in convertType, whose setter also writes the matching label to
 * tv_type. The type dialog and the convert button use click listeners built around this activity
 * as TextTypeHost. The converted text rcontent arrives through convertLiveData. Every box screen
 * shown gets its HomeViewModel from the companion's obtainViewModel.
 */
package com.zaltavia.module_box

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.TextTypeDialogClickListener
import app.config.TextTypeHost
import app.config.TheTextConversionClickListener
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_box.mvvm.factory.HomeModelFactory
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_box.widget.TextTypeDialog

/** Text conversion: the text in et_title is converted to the type chosen in the type dialog. */
class TheTextConversionActivity : BaseActivity(), TextTypeHost {

    companion object {
        /** The box view model of this screen, from the box factory. */
        @JvmStatic
        fun obtainViewModel(activity: FragmentActivity): HomeViewModel =
            ViewModelProvider(activity, HomeModelFactory.getInstance(activity.application)!!).get(HomeViewModel::class.java)
    }

    /**
     * The initializer sets the field directly without the setter, so findViewById is not run
     * before the layout exists. The default is 2t.
     */
    override var convertType: String = TextTypeDialog.TYPES[1]
        set(value) {
            field = value
            // The label is found by the code's index in TYPES, so box_text_types must keep the
            // same order. A code not in TYPES gives index -1, and the array access throws.
            findViewById<TextView>(R.id.tv_type).text = resources.getStringArray(R.array.box_text_types)[TextTypeDialog.TYPES.indexOf(value)]
        }

    override fun getLayoutId(): Int = R.layout.box_activity_text_conversion

    override fun getToolbarTitle(): String = getString(R.string.box_text_conversion)

    override fun initView() {
        // Assigning the value to itself runs the setter once the layout exists, so tv_type shows
        // the default label.
        convertType = convertType
        obtainViewModel(this).convertLiveData.observe(this) { findViewById<TextView>(R.id.tv_result).text = it.rcontent }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_type).setOnClickListener { TextTypeDialog(this, TextTypeDialogClickListener(this)).show() }
        findViewById<TextView>(R.id.btn_convert).setOnClickListener(TheTextConversionClickListener(this))
    }

    override fun initData() {
    }
}
