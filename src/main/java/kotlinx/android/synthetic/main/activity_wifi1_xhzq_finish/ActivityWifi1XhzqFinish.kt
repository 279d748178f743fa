// Views of layout activity_wifi1_xhzq_finish by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.activity_wifi1_xhzq_finish

import android.app.Activity
import android.widget.ImageView
import com.zaltavia.module_lorrorix.R

/**
 * Read anew on each access. The !! throws when the activity's content is not the finish layout.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
