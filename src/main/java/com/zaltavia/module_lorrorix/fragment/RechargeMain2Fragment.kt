/*
 * Keeps the charging home's coin-bubble flags and count as static state on the class, not on any
 * fragment. @JvmStatic getters and setters read and write it, so Java code can call them as plain
 * static methods.
 */
package com.zaltavia.module_lorrorix.fragment

import androidx.fragment.app.Fragment

/**
 * The charging home 2. Its coin bubble is shared state: [isAcquiring] while a claim is open,
 * [isAcquireReady] when the bubble holds [getAcquireCount] coins to claim.
 */
class RechargeMain2Fragment : Fragment() {
    /**
     * These fields live in the companion, so every fragment instance and every caller shares one
     * copy. A value lasts until a setter overwrites it, and nothing here resets it when a fragment
     * goes away.
     */
    companion object {
        private var acquiring = false
        private var acquireReady = false
        private var acquireCount = 0

        @JvmStatic
        fun setAcquiring(value: Boolean) {
            acquiring = value
        }

        @JvmStatic
        fun isAcquiring(): Boolean = acquiring

        @JvmStatic
        fun setAcquireReady(value: Boolean) {
            acquireReady = value
        }

        @JvmStatic
        fun isAcquireReady(): Boolean = acquireReady

        @JvmStatic
        fun setAcquireCount(value: Int) {
            acquireCount = value
        }

        @JvmStatic
        fun getAcquireCount(): Int = acquireCount
    }
}
