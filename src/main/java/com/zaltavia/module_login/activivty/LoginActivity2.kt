/*
 * Orders the startup. initData registers the observers and starts the update check.
 * LoginUpdateObserver receives the activity, and onUpdateChecked then fetches navigation and
 * enables the login button. A click asks the share SDK for the SHARE_MEDIA.WEIXIN profile and
 * passes it to login. A login result is saved, a refresh task is posted, the main screen opens and
 * this one finishes.
 */
package com.zaltavia.module_login.activivty

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import app.login.listener.LoginRefreshTask
import app.login.listener.LoginUpdateObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.R
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_login.mvvm.factory.LoginModelFactory
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel
import com.zaltavia.utils.GsonUtil
import common.core.base.lib.thread.UiHelper

/**
 * The login screen: checks for an update first (which sets skin mode), then takes the navigation
 * config and lets the user log in with WeChat; a stored login opens the main screen.
 */
@Route(path = "/moduleLogin/main2", name = "登录")
class LoginActivity2 : BaseActivity() {

    private lateinit var viewModel: LoginViewModel
    private lateinit var btnLogin: Button

    override fun getLayoutId(): Int = R.layout.activity_login2

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        // getInstance is asserted non-null, so a null factory throws here.
        viewModel = ViewModelProvider(this, LoginModelFactory.getInstance(application)!!).get(LoginViewModel::class.java)
        btnLogin = findViewById(R.id.btn_login)!!
    }

    override fun initListener() {
        btnLogin.setOnClickListener {
            // Only onComplete acts; start, error and cancel leave the screen as it is, so the user
            // can tap again.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                    // Gender maps "男" to 1 and "女" to 2; anything else, including a missing key,
                    // maps to 0.
                    val sex = when (data["gender"]) { "男" -> 1; "女" -> 2; else -> 0 }
                    // Missing keys become empty strings, so login always gets four non-null
                    // values.
                    viewModel.login(data["openid"] ?: "", data["name"] ?: "", data["profile_image_url"] ?: "", sex)
                }

                override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                }

                override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                }
            })
        }
    }

    override fun initData() {
        viewModel.updateVersionEvent!!.observe(this, LoginUpdateObserver(this))
        viewModel.navigationEvent!!.observe(this) {
            // Stores the view part of the navigation reply as a JSON string in ConfigManager.
            ConfigManager.config_navigation = GsonUtil.GsonString(it.view)
        }
        viewModel.loginEvent!!.observe(this) {
            it.save()
            UiHelper.post(LoginRefreshTask.INSTANCE)
            // finish follows the navigation, so going back from the main screen does not return
            // here.
            RouterHelper.navigate("/zaltavia/MainActivity")
            finish()
        }
        viewModel.fetchUpdateVersion()
    }

    companion object {
        /** The update check has answered: the login can go on. */
        @JvmStatic
        fun onUpdateChecked(activity: LoginActivity2) {
            // Uses the lateinit fields, so it must follow initView.
            activity.viewModel.fetchNavigation()
            activity.btnLogin.isEnabled = true
        }
    }
}
