/*
 * Only appKey, timer and nonce are read from params, and any other entries are ignored. A missing
 * one is written as the text null before hashing.
 */
package app.pet.util

import com.zaltavia.utils.coder.MD5Coder

/** dataoke's request signature: MD5 of appKey, timer and nonce with the secret as key, upper case. */
object PetRequestSigner {
    fun sign(params: Map<String, String>, secret: String): String =
        MD5Coder.encode("appKey=${params["appKey"]}&timer=${params["timer"]}&nonce=${params["nonce"]}&key=$secret").uppercase()
}
