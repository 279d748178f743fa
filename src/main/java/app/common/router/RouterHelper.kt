/*
 * Starts screens through ARouter by route path or by an explicit Intent, and packs one optional
 * extra into a Bundle the same way for both. ARouter launches from the activity that
 * ActivityManager reports as current.
 */
package app.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.modules.common.util.manager.ActivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import java.io.Serializable

/**
 * Opens screens by ARouter path or by class. An extra travels under [KEY_DATA]: strings, numbers,
 * booleans, Parcelables and Serializables as they are, any other bean as its Gson JSON string.
 */
object RouterHelper {

    const val KEY_DATA = "data"

    @JvmStatic
    fun navigate(path: String) {
        navigate(path, null)
    }

    @JvmStatic
    fun navigate(path: String, extra: Any?) {
        val postcard = ARouter.getInstance().build(path)
        // The extra's keys are copied into the postcard's own bundle.
        postcard.extras.putAll(bundleOf(extra))
        postcard.navigation(ActivityManager.getInstance().currentActivity())
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>, extra: Any?) {
        val intent = Intent(context, cls).putExtras(bundleOf(extra))
        // Android throws if an activity is started from a non-activity context without a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun bundleOf(extra: Any?): Bundle {
        val bundle = Bundle()
        // Order matters: String and boxed Int and Long are Serializable too, and a class can be
        // both Parcelable and Serializable, so these come first. A Double goes as Serializable,
        // and a bean with name a goes as the string {"name":"a"}.
        when (extra) {
            null -> {}
            is String -> bundle.putString(KEY_DATA, extra)
            is Int -> bundle.putInt(KEY_DATA, extra)
            is Long -> bundle.putLong(KEY_DATA, extra)
            is Boolean -> bundle.putBoolean(KEY_DATA, extra)
            is Parcelable -> bundle.putParcelable(KEY_DATA, extra)
            is Serializable -> bundle.putSerializable(KEY_DATA, extra)
            else -> bundle.putString(KEY_DATA, Gson().toJson(extra))
        }
        return bundle
    }
}
