/*
 * Keeps the two fixed account values private and hands them out only through getters.
 */
package app.modules.task.config

/**
 * The media account of the fast-task (Dy) service: its id goes out as media_id and its secret signs
 * the request (MD5Coder.generateSignature). Set the values the service issued for this app.
 */
object DyConfig {
    private const val MEDIA_ID = "YOUR_DY_MEDIA_ID"
    private const val APP_SECRET = "YOUR_DY_APP_SECRET"

    @JvmStatic
    fun getMediaId(): String = MEDIA_ID

    @JvmStatic
    fun getAppSecret(): String = APP_SECRET
}
