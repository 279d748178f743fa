/*
 * save stores the token and id through TokenManager. withUser reads the stored profile and device
 * ids and passes them, with fixed values, to the caller's login function.
 */
package com.zaltavia.frame.api.bean

import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.utils.DeviceIdUtils

/** The Zhongbao login's answer: the token and user id that later Zhongbao requests carry. */
class LoginZbData(val token: String?, val user_id: Int) {
    /**
     * A null token is stored as an empty string.
     */
    fun save() = TokenManager.saveZBToken(token ?: "", user_id)

    companion object {
        /**
         * Calls a view model's Zhongbao login with the logged-in user's fields in LoginZbReq's order. Type and
         * channel are 1; the device has no UTDID and the request is signed in its header, so utd_id and sign are empty.
         */
        fun withUser(login: (Int, String, Int, String, String, String, String, String, String) -> Unit) =
            login(1, TokenManager.getNickname(), 1, TokenManager.getHeadimgurl(), DeviceIdUtils.getDeviceId(),
                DeviceIdUtils.getOaid(), "", "", TokenManager.getOpenid())
    }
}
