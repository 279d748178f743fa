/*
 * Formats turntable times, always with the US locale so the digits stay ASCII whatever the device
 * language.
 */
package app.module.turntable.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /** The day of [millis], e.g. 2020-12-23. */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    /** A remaining time as hh:mm:ss. */
    fun formatCountDown(millis: Long): String {
        // Counts whole seconds, and hours do not wrap. 3,725,000 ms is 3725 s and shows as
        // 01:02:05; 90,000,000 ms shows as 25:00:00; 999 ms shows as 00:00:00.
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
