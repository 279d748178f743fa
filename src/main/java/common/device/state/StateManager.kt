/*
 * Keeps one process-wide counter that starts at zero. Only onPhoneStateDialogClick raises it, and
 * other code can only read it.
 */
package common.device.state

/** Device-state prompts: counts the taps on the phone-state dialog. */
class StateManager private constructor() {
    var phoneStateDialogClicks = 0
        private set

    fun onPhoneStateDialogClick() {
        phoneStateDialogClicks++
    }

    companion object {
        private val instance = StateManager()

        @JvmStatic
        fun getInstance(): StateManager = instance
    }
}
