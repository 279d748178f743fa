/*
 * Two flags gate the move to the main screen. The login and update observers each set theirs and
 * call openMain, which acts only once both are set, whichever answer comes last. The QQ observer
 * only copies its config into ConfigManager, filling in defaults for missing values, and does not
 * gate the move.
 */
package com.zaltavia.core.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import app.shared.state.SkinStateManager
import app.startup.repository.StartupRepository
import com.zaltavia.R
import com.zaltavia.core.main.mvvm.viewmodel.SplashViewModel
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.sp.SPUtils

/**
 * The launcher: runs the start (navigation config, visitor login, QQ config, update check) and opens
 * the main screen once the user is stored and the update check has answered.
 */
class SplashActivity : BaseActivity() {

    private lateinit var viewModel: SplashViewModel
    private var loggedIn = false
    private var updateChecked = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashViewModel(application, StartupRepository(application)) as T
        }).get(SplashViewModel::class.java)
    }

    override fun initData() {
        viewModel.loginData.observe(this) {
            // The token and profile are stored before the flag is set, so the main screen starts
            // with them in place.
            it.save()
            loggedIn = true
            openMain()
        }
        viewModel.qqConfigData.observe(this) {
            ConfigManager.qq_app_id = it.qq_app_id ?: "0"
            ConfigManager.qq_app_key = it.qq_app_key ?: "0"
            ConfigManager.qq_number_group = it.qq_number_group ?: ""
        }
        viewModel.updateVersionData.observe(this) {
            // The flag is kept under "is_skin" before the skin may be switched off, and the update
            // answer is acknowledged before openMain runs.
            SPUtils.getInstance().put("is_skin", it.ip_limit)
            if (!it.ip_limit) {
                SkinStateManager.disableSkin()
            }
            viewModel.reportAppUpdate()
            updateChecked = true
            openMain()
        }
        viewModel.requestNavigation()
    }

    private fun openMain() {
        if (loggedIn && updateChecked) {
            viewModel.model!!.markFirstIn()
            RouterHelper.navigate("/zaltavia/MainActivity")
            // finish removes the splash screen, so pressing back from the main screen does not
            // return here.
            finish()
        }
    }
}
