// Views of layout activity_wifi1_xhzq by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.activity_wifi1_xhzq

import android.app.Activity
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.zaltavia.module_lorrorix.R

/**
 * Every getter here calls findViewById on each read, so code that reads one of these views
 * repeatedly should keep the result in a local variable.
 */
val Activity.iv_back: ImageView get() = findViewById<ImageView>(R.id.iv_back)!!
/**
 * svg1 to svg7 are separate ids with no array behind them, so code that walks them by index has to
 * name each property in turn.
 */
val Activity.svg1: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg1)!!
val Activity.svg2: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg2)!!
val Activity.svg3: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg3)!!
val Activity.svg4: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg4)!!
val Activity.svg5: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg5)!!
val Activity.svg6: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg6)!!
val Activity.svg7: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svg7)!!
/**
 * The cast to ImageView is only checked at run time. If the view under an id has another type, the
 * read fails with ClassCastException.
 */
val Activity.iv_right1: ImageView get() = findViewById<ImageView>(R.id.iv_right1)!!
val Activity.iv_right2: ImageView get() = findViewById<ImageView>(R.id.iv_right2)!!
val Activity.iv_right3: ImageView get() = findViewById<ImageView>(R.id.iv_right3)!!
val Activity.iv_right4: ImageView get() = findViewById<ImageView>(R.id.iv_right4)!!
val Activity.iv_right5: ImageView get() = findViewById<ImageView>(R.id.iv_right5)!!
val Activity.iv_right6: ImageView get() = findViewById<ImageView>(R.id.iv_right6)!!
val Activity.iv_right7: ImageView get() = findViewById<ImageView>(R.id.iv_right7)!!
