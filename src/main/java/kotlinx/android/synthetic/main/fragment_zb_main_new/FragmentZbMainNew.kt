// Views of layout fragment_zb_main_new by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.fragment_zb_main_new

import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import com.zaltavia.module_lorrorix.R

/**
 * Looks the SVGA view up on each read. Throws if the fragment's view is gone or has no view with
 * that id.
 */
val Fragment.svg: SVGAImageView get() = view!!.findViewById<SVGAImageView>(R.id.svg)!!
