// Views of layout turntable_fragment_bigger by id, as kotlin-android-extensions once generated them.
package kotlinx.android.synthetic.main.turntable_fragment_bigger

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.zaltavia.game_turntable.view.TurntableRelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import com.zaltavia.game_turntable.R

/**
 * Every getter here follows one rule: it works only between onCreateView and onDestroyView,
 * because view!! throws outside that span. Each call searches the view tree again.
 */
val Fragment.ck_box: CheckBox get() = view!!.findViewById<CheckBox>(R.id.ck_box)!!
val Fragment.back: ImageView get() = view!!.findViewById<ImageView>(R.id.back)!!
val Fragment.turntable_Layout: TurntableRelativeLayout get() = view!!.findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!
val Fragment.fl_banner: FrameLayout get() = view!!.findViewById<FrameLayout>(R.id.fl_banner)!!
val Fragment.turntable_num: TextView get() = view!!.findViewById<TextView>(R.id.turntable_num)!!
val Fragment.ruleHint1: TextView get() = view!!.findViewById<TextView>(R.id.ruleHint1)!!
val Fragment.fl_svg: FrameLayout get() = view!!.findViewById<FrameLayout>(R.id.fl_svg)!!
/**
 * The svg name also appears in the zb main package. The package a fragment imports decides which
 * one it gets.
 */
val Fragment.svg: SVGAImageView get() = view!!.findViewById<SVGAImageView>(R.id.svg)!!
/**
 * award_users is a TextSwitcher, so setting text on it swaps between its two child views with
 * their animations instead of replacing text in place.
 */
val Fragment.award_users: TextSwitcher get() = view!!.findViewById<TextSwitcher>(R.id.award_users)!!
