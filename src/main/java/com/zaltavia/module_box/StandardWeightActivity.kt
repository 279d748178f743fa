/*
 * Takes sex from the female radio button and height and weight as raw strings, then hands them to
 * calculateStandardWeight. The standardLiveData observer writes BMI, normal range, ideal weight
 * and level into tv_result.
 */
package com.zaltavia.module_box

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.zaltavia.frame.common.mvvm.BaseActivity

/** Standard weight: body mass index and standard weight from sex, height (cm) and weight (kg). */
class StandardWeightActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.box_activity_standard_weight

    override fun getToolbarTitle(): String = getString(R.string.box_standard_weight)

    override fun initView() {
        TheTextConversionActivity.obtainViewModel(this).standardLiveData.observe(this) {
            findViewById<TextView>(R.id.tv_result).text = getString(R.string.box_standard_weight_result, it.bmi, it.normbmi, it.idealweight, it.level)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_calculate).setOnClickListener {
            // Sex is sent as the label string in the current language, not as a code. Anything but
            // a checked female button counts as male.
            val sex = getString(if (findViewById<RadioButton>(R.id.rb_female).isChecked) R.string.box_female else R.string.box_male)
            TheTextConversionActivity.obtainViewModel(this).calculateStandardWeight(sex,
                findViewById<EditText>(R.id.et_height).text.toString(), findViewById<EditText>(R.id.et_weight).text.toString())
        }
    }

    override fun initData() {
    }
}
