/*
 * Nests the share reply's busData with two optional details. Every detail field is nullable, so
 * readers must allow for a missing picture, link or text.
 */
package com.zaltavia.module_invitation.data

/** The share poster: [wechat_type] 1 shares the picture (with [WechatDetail.text] copied), else a link card. */
class ShareContentData(val busData: BusData) {
    class BusData(val wechat_type: Int, val wechat_detail: WechatDetail?, val wechat_moments_detail: MomentsDetail?)

    class WechatDetail(
        val img: String?,
        val link: String?,
        val show_invite_code: String?,
        val text: String?,
        val card_title: String?,
        val card_sub_title: String?
    )

    class MomentsDetail(val logo: String?)
}
