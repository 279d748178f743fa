/*
 * Adds COINS round views as children and moves them with one ValueAnimator, from a spread row at
 * the centre to a single point at the top, then removes them. The listener hears startFly when the
 * animation starts and endFly once the coins are gone.
 */
package com.zaltavia.module_ggl.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Coins that fly from the middle of this frame to its top when a prize is credited. */
class CoinFlyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnCoinFlyListener {
        fun startFly()

        fun endFly()
    }

    private var listener: OnCoinFlyListener? = null
    private var animator: ValueAnimator? = null

    fun setOnCoinFlyListener(listener: OnCoinFlyListener?) {
        this.listener = listener
    }

    fun startFly() {
        // 24 dp in pixels, so at density 3 each coin is 72 px.
        val size = (24 * resources.displayMetrics.density).toInt()
        val coins = List(COINS) {
            View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.rgb(255, 193, 7))
                }
                addView(this, LayoutParams(size, size))
            }
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener {
                val t = it.animatedValue as Float
                coins.forEachIndexed { i, coin ->
                    coin.translationX = (width - size) / 2f + (i - COINS / 2) * size * (1 - t)
                    // Starts at the vertical middle and reaches the top (0) at t = 1.
                    coin.translationY = (height - size) / 2f * (1 - t)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.startFly()
                }

                override fun onAnimationEnd(animation: Animator) {
                    coins.forEach { removeView(it) }
                    listener?.endFly()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed first because cancel also ends the animation, which would
        // otherwise call endFly after detach.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    private companion object {
        const val COINS = 6
    }
}
