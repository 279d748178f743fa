/*
 * When a view animation ends, resets the btn_award Lottie view to its first frame and starts
 * drink_right_in on it, so the view's fragment and context must still be attached or requireView
 * and requireContext throw.
 */
package app.belvalin.listener

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.airbnb.lottie.LottieAnimationView
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkAnimationListener constructor(val fragment: DrinkWaterFragment) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.requireView().findViewById<LottieAnimationView>(R.id.btn_award).progress = 0f
        val animation = AnimationUtils.loadAnimation(
            fragment.requireContext(),
            R.anim.drink_right_in
        )
        //设置动画重复次数
        animation.repeatCount = 1
        //设置动画结束后保持动画最后的状态
        animation.fillAfter = true
        //设置控件壮态改变时保持动画壮态
        animation.isFillEnabled = true
        // With repeatCount 1 and REVERSE, the animation plays forward once and then back once, so
        // it finishes where it began.
        animation.repeatMode = Animation.REVERSE
        fragment.requireView().findViewById<LottieAnimationView>(R.id.btn_award)
            .startAnimation(animation)
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
