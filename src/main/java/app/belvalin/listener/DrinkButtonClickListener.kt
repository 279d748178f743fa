package app.belvalin.listener

import android.view.View
import android.widget.TextView
import app.modules.common.util.manager.DrinkSoundManager
import com.airbnb.lottie.LottieAnimationView
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkButtonClickListener constructor(val fragment: DrinkWaterFragment) :
    View.OnClickListener {
    /**
     * This runs on every click because DoubleClick is not consulted. The sound plays and the label
     * changes before btn_award's playAnimation() is called.
     */
    override fun onClick(v: View?) {
        DrinkSoundManager.player
            .play()
        fragment.requireView().findViewById<TextView>(R.id.tv_drink_type).text = "喝水中"
        fragment.requireView().findViewById<LottieAnimationView>(R.id.btn_award).playAnimation()
    }

}
