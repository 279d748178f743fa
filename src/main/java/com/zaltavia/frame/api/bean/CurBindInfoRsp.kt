/*
 * busData is declared non-null, while each entry's user id and avatar may be null.
 */
package com.zaltavia.frame.api.bean

/** The accounts a WeChat openid is bound to: empty when it is bound to none. */
class CurBindInfoRsp(val busData: List<BusData>) {
    class BusData(val user_id: String?, val headimgurl: String?)
}
