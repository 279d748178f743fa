/*
 * A static entry point, callable from Java, that creates a new AwardUserLoader on every call and
 * passes the listener straight through.
 */
package app.modules.ad.loader

import android.content.Context
import app.core.ad.loader.AwardUserLoader

/** The ad played before the withdraw page: the award ad, reported to a [AwardUserLoader.Listener]. */
object WithdrawInfoLoader {
    @JvmStatic
    fun load(context: Context?, listener: AwardUserLoader.Listener) {
        AwardUserLoader().load(context, listener)
    }
}
