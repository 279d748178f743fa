/*
 * Every setting is a var in one shared object, so any code can overwrite it at run time.
 * TokenManager.getAppId reads appId from here.
 */
package com.zaltavia.frame.api.config

/**
 * App-wide settings. "0" in the QQ fields means not configured.
 */
object ConfigManager {
    var appId = "1"
    var qq_app_id = "0"
    var qq_app_key = "0"
    var qq_number_group = ""
    var zql_saleId = ""
    var zql_key = ""
    var config_navigation: String? = null
}
