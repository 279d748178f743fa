/*
 * Keeps the picked day's id, coin flag and amount in static fields that the setters write and
 * request() reads. The values start as 0, 0 and null and last across dialogs until they are set
 * again.
 */
package app.norriro.ads

/** The sign-in day picked in the sign dialog, sent with the sign request. */
class SignDialogHelper {
    companion object {
        private var signId = 0
        private var isCoin = 0
        private var amount: String? = null

        fun setSignId(id: Int) {
            signId = id
        }

        fun setIsCoin(coin: Int) {
            isCoin = coin
        }

        fun setAmount(value: String?) {
            amount = value
        }

        /** The request of the picked day. */
        fun request(date: String?): Map<String, Any?> = mapOf("sign_id" to signId, "is_coin" to isCoin, "amount" to amount, "date" to date)
    }
}
