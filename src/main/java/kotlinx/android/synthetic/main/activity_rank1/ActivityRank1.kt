// Views of layout activity_rank1 by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.activity_rank1

import android.app.Activity
import android.widget.ImageView
import com.zaltavia.module_mine.R

/**
 * The package a screen imports decides which of these same-named extensions it uses. Each read
 * calls findViewById and throws when the view is absent.
 */
val Activity.iv_back1: ImageView get() = findViewById<ImageView>(R.id.iv_back1)!!
val Activity.iv_back2: ImageView get() = findViewById<ImageView>(R.id.iv_back2)!!
