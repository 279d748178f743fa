/*
 * Holds the routes as compile-time strings, each made of a group segment and then an activity
 * name. A screen opens when one of these strings is passed to ARouter's build. The string must
 * equal the target's @Route path exactly, or no screen is found.
 */
package com.zaltavia.frame.api.config

/**
 * ARouter paths the Wi-Fi tool screens open one another by. Wifi1_v (the skin's home) and
 * wifi_smjk_finish_v name screens the app does not have; the mine-tab entries for
 * coin exchange, settings, contact, about and microphone cleaning likewise.
 */
object RoutePath {
    const val Wifi1_v = "/moduleCoreFindyr/Wifi1Activity"
    const val Wifi1_aqjc_v = "/moduleCoreFindyr/Wifi1AqjcActivity"
    const val wifi_smjk_finish_v = "/moduleCoreFindyr/WifiSmjkFinishActivity"
    const val Wifi1_baobiao_v = "/moduleCoreFindyr/Wifi1BaobiaoActivity"
    const val Wifi1_baobiao_finish1_v = "/moduleCoreFindyr/Wifi1BaobiaoFinish1Activity"
    const val Wifi1_ttcc_v = "/moduleCoreFindyr/Wifi1TtccActivity"
    const val Wifi1_mkfcc_v = "/moduleCoreFindyr/Wifi1MkfccActivity"
    const val Wifi1_wlcs_v = "/moduleCoreFindyr/Wifi1WlcsActivity"
    const val Wifi1_wljs_v = "/moduleCoreFindyr/Wifi1WljsActivity"
    const val Wifi1_wljs_finish_v = "/moduleCoreFindyr/Wifi1WljsFinishActivity"
    /**
     * The withdraw route has its own /moduleWithdraw group, separate from the /moduleCoreFindyr
     * tool screens above.
     */
    const val withdraw_v = "/moduleWithdraw/WithdrawActivity"
    /**
     * This route and the ones after it share the /moduleMine group.
     */
    const val exchange_coin_v = "/moduleMine/ExchangeCoinActivity"
    const val setting_v = "/moduleMine/SettingActivity"
    const val contact_us_v = "/moduleMine/ContactUsActivity"
    const val about_us_v = "/moduleMine/AboutUsActivity"
}
