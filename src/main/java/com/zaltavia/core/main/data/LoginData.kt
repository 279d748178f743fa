/*
 * A parsed login answer that save writes out.
 */
package com.zaltavia.core.main.data

import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.utils.sp.SPUtils

/** The logged-in user that /login answers (as a visitor by device, or with a WeChat profile). */
class LoginData(
    val token: String?,
    val user_id: Int,
    val nickname: String?,
    val headimgurl: String?,
    val openid: String?
) {
    /** Keeps the user in "login_data_file", where TokenManager reads it; later calls carry the token. */
    fun save() {
        // The token goes through TokenManager first; the profile then goes to the named
        // preferences file.
        TokenManager.saveToken(token)
        val sp = SPUtils.getInstance("login_data_file")
        sp.put("user_id", user_id)
        // Null text fields are stored as empty strings, so a reader finds "" rather than a missing
        // key.
        sp.put("nickname", nickname ?: "")
        sp.put("headimgurl", headimgurl ?: "")
        sp.put("openid", openid ?: "")
    }
}
