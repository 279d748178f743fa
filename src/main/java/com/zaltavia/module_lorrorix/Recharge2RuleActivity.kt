/*
 * Shows a static rules screen for the recharge activity, opened through an ARouter route. Its
 * hooks set the layout, make the status bar transparent, finish the screen from the layout's own
 * back icon, and fill six text views. Key words inside those rule sentences are not written
 * literally. Each key word is joined at runtime from two ReplaceLetterUtils.replaceText lookups.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.StatusBarUtils

/**
 * Callers reach this screen by the path string, so editing the path breaks navigation even if the
 * class stays unchanged.
 */
@Route(name = "充电2活动规则", path = "/moduleCoreFindyr/Recharge2RulesActivity")
class Recharge2RuleActivity : BaseActivity(){

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge2_activity_rules
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this,true)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * The suppression covers assigning built strings directly to text instead of using string
     * resources.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // tx_name is built once from two lookups and reused in four of the texts below.
        val tx_name = ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        val tv_tx1 = findViewById<TextView>(R.id.tv_tx1)
        tv_tx1.text = "(2)有效期结束活动入口将消失，请注意在有效期内${tx_name}。"
        val tv_tx2 = findViewById<TextView>(R.id.tv_tx2)
        tv_tx2.text = "(3)有效期结束活动入口将消失，请注意在有效期内${tx_name}。"
        val tv_tx3 = findViewById<TextView>(R.id.tv_tx3)
        tv_tx3.text = "三、${tx_name}方式:"
        val tv_tx4 = findViewById<TextView>(R.id.tv_tx4)
        // The same key pairs are looked up again inline in each text, so changing one word means
        // editing every place it is concatenated.
        tv_tx4.text = "(1)${ReplaceLetterUtils.replaceText("xj_x")}${ReplaceLetterUtils.replaceText("xj_j") }支持${tx_name}到${ReplaceLetterUtils.replaceText("zf_z") + ReplaceLetterUtils.replaceText("zf_f")}宝，请按照页面操作绑定${ReplaceLetterUtils.replaceText("zf_z") + ReplaceLetterUtils.replaceText("zf_f")}宝账号。"
        val tv_tx5 = findViewById<TextView>(R.id.tv_tx5)
        tv_tx5.text = "(2) 由于支付宝${tx_name}需要实名制，非实名用户${ReplaceLetterUtils.replaceText("zh_z") + ReplaceLetterUtils.replaceText("zh_h")}无法${ReplaceLetterUtils.replaceText("zf_z") + ReplaceLetterUtils.replaceText("zf_f")}${tx_name}，请务必将绑定的${ReplaceLetterUtils.replaceText("zf_z") + ReplaceLetterUtils.replaceText("zf_f")}宝账号进行实名认证。"
        val tv_xj = findViewById<TextView>(R.id.tv_xj)
        tv_xj.text = "二、${ReplaceLetterUtils.replaceText("xj_x") + ReplaceLetterUtils.replaceText("xj_j")}领取:"
    }

    /**
     * With the toolbar disabled, the iv_back listener is this screen's only way back.
     */
    override fun enableToolbar(): Boolean { return false}

    override fun getToolbarTitle(): String { return "" }
}
