/*
 * Watches a ValueAnimator and, once its fraction reaches exactly 1, either reports the drink
 * through the fragment's view model after setting the flag, or shows the drink dialog.
 */
package app.belvalin.listener

import android.animation.ValueAnimator
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkAnimatorListener constructor(val fragment: DrinkWaterFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation!!.animatedFraction == 1f) {
            // Only inspire_multiple equal to 1 reports directly; any other value, or a null drink,
            // takes the dialog branch.
            if (DrinkWaterFragment.getDrink(fragment)?.inspire_multiple == 1) {
                DrinkWaterFragment.setFlag(fragment, true)
                DrinkWaterFragment.getViewModel(fragment)?.reportDrink(
                    DrinkWaterFragment.getDrink(
                        fragment
                    )?.inspire_multiple!!
                )
            } else {
                DrinkWaterFragment.showDrinkDialog(fragment, fragment.requireContext())
            }
        }
    }

}
