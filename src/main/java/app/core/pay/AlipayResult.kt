/*
 * Holder whose values are read once at construction, so later changes to the map are not
 * reflected. A null map is accepted.
 */
package app.core.pay

/** The map the Alipay SDK answers with: its resultStatus, result and memo ("" when absent). */
class AlipayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
}
