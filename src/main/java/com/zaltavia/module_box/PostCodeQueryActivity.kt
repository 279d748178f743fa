/*
 * Two buttons send the text of et_address or et_zipcode to the matching view model query. Both
 * answers feed the same show method, so whichever arrives last fills tv_result, one line per
 * result. Nothing loads until a button is tapped.
 */
package com.zaltavia.module_box

import android.widget.EditText
import android.widget.TextView
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_box.data.PostCodeData

/** Post code query: the post codes of an address, or the addresses of a post code. */
class PostCodeQueryActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.box_activity_post_code

    override fun getToolbarTitle(): String = getString(R.string.box_post_code)

    override fun initView() {
        val viewModel = TheTextConversionActivity.obtainViewModel(this)
        // One method reference serves both streams because each delivers a list of
        // PostCodeData.Result.
        viewModel.postCodeLiveData.observe(this, ::show)
        viewModel.postCodeListLiveData.observe(this, ::show)
    }

    private fun show(results: List<PostCodeData.Result>) {
        // An empty list joins to an empty string and clears the previous result.
        findViewById<TextView>(R.id.tv_result).text = results.joinToString("\n") {
            getString(R.string.box_post_code_result, it.province, it.city, it.town, it.address, it.zipcode)
        }
    }

    override fun initListener() {
        val viewModel = TheTextConversionActivity.obtainViewModel(this)
        findViewById<TextView>(R.id.btn_by_address).setOnClickListener {
            // The text is not checked here; empty input is passed on as it is.
            viewModel.queryPostCodeByAddress(findViewById<EditText>(R.id.et_address).text.toString())
        }
        findViewById<TextView>(R.id.btn_by_zipcode).setOnClickListener {
            viewModel.queryPostCodeByZipcode(findViewById<EditText>(R.id.et_zipcode).text.toString())
        }
    }

    override fun initData() {
    }
}
