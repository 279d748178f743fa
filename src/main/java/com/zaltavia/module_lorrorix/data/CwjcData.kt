/*
 * Immutable value holder carrying a single string field named mac.
 */
package com.zaltavia.module_lorrorix.data

data class CwjcData(val mac: String)
