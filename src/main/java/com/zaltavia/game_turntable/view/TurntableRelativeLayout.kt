/*
 * A RelativeLayout that holds a drawn wheel filling the layout, with a square start button centred
 * over it, and four animators for the spin, the stop, the button pulse and the rim lamps. The
 * spinning flag ties them together: onStartTurntable sets it and only the end of the stop
 * animation clears it, and while it is true taps and further starts are ignored. The inner
 * WheelView reads the outer parts list and lightPhase on every draw, so setParts and the lamp
 * animator just update them and invalidate. onDetachedFromWindow strips the listeners and cancels
 * every animator.
 */
package com.zaltavia.game_turntable.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaltavia.game_turntable.R
import com.zaltavia.game_turntable.data.AwardData

/**
 * The wheel: one sector per prize under a pointer at the top, with the start button in its centre.
 * A tap on the button asks the listener to start; [onStartTurntable] spins until [onStopTurntable]
 * turns the wheel on to the given prize, after which the listener hears [OnTurntableStatusListener.onTurntableFinish].
 */
class TurntableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * The wheel never starts by itself: onTurntableStart only reports a tap, so the listener must
     * call onStartTurntable and later onStopTurntable.
     */
    interface OnTurntableStatusListener {
        fun onTurntableStart()

        fun onTurntableFinish()
    }

    /**
     * Turning this view's rotation turns the sectors, while the button, a sibling view, stays
     * still.
     */
    private val wheel = WheelView(context)
    private val button = TextView(context)
    private var listener: OnTurntableStatusListener? = null
    private var parts: List<AwardData> = emptyList()
    /**
     * True from onStartTurntable until the stop animator ends; it blocks taps and a second start.
     */
    private var spinning = false
    /**
     * Each animator is kept so it can be checked with isRunning, replaced, or cancelled on detach.
     */
    private var spinAnimator: ValueAnimator? = null
    private var stopAnimator: ValueAnimator? = null
    private var buttonAnimator: Animator? = null
    private var lightAnimator: ValueAnimator? = null

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // This is 72 dp in pixels; at density 3.0, for example, the button is 216 px square.
        val size = (72 * resources.displayMetrics.density).toInt()
        button.id = R.id.turntable_start
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.turntable_button)
        button.setText(R.string.turntable_start)
        addView(button, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        button.setOnClickListener {
            // Taps during a spin are dropped; otherwise the listener decides whether to spin.
            if (!spinning) listener?.onTurntableStart()
        }
    }

    fun setOnTurntableStatusListener(listener: OnTurntableStatusListener?) {
        this.listener = listener
    }

    /**
     * The list is kept by reference. An award's index in it decides the sector that
     * onStopTurntable aims for, so later awards must be these same instances.
     */
    fun setParts(parts: List<AwardData>) {
        this.parts = parts
        wheel.invalidate()
    }

    /** No spins left: the button says so and stops pulsing. */
    fun setTimesUp() {
        // Cancel leaves the scale wherever it had reached, between 1 and 1.1. The button stays
        // clickable; only its text and alpha change.
        buttonAnimator?.cancel()
        button.setText(R.string.turntable_times_up)
        button.alpha = 0.6f
    }

    /** The start button pulses to invite a tap. */
    fun onButtonAnim() {
        button.alpha = 1f
        button.setText(R.string.turntable_start)
        // Text and alpha are reset before this check, so a call during a running pulse still
        // restores the look without stacking a second animator.
        if (buttonAnimator?.isRunning == true) return
        buttonAnimator = ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            // Infinite REVERSE repeats make one full grow-and-shrink cycle take 1.2 s.
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /** The lamps on the rim blink by turns. */
    fun onAutoAnim() {
        if (lightAnimator?.isRunning == true) return
        // Over 1000 ms the values are 0, 1 and then 2 at the end. The draw uses (i + lightPhase) %
        // 2, so 0 and 2 give the same pattern and 1 swaps the colours of neighbouring lamps.
        lightAnimator = ValueAnimator.ofInt(0, 2).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                wheel.lightPhase = it.animatedValue as Int
                wheel.invalidate()
            }
            start()
        }
    }

    fun setCountDown(text: String) {
        button.text = text
    }

    fun setCountDownEnd() {
        button.setText(R.string.turntable_start)
    }

    fun onStartTurntable() {
        if (spinning) return
        spinning = true
        // Reducing the angle modulo 360 keeps the numbers small. For example, a rotation of 1170
        // resumes from 90.
        val from = wheel.rotation % 360f
        spinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // Each frame sets the rotation to from plus 0..360, so the wheel turns once every 500
            // ms at a constant speed and wraps back at each repeat.
            addUpdateListener { wheel.rotation = from + it.animatedValue as Float }
            start()
        }
    }

    /**
     * Turns the wheel on until [award]'s sector is under the pointer ([animate] false: at once), then
     * tells the listener the spin has finished. A prize not on the wheel stops where the wheel is.
     */
    fun onStopTurntable(animate: Boolean, award: AwardData?) {
        // The update listener is removed first so that no spin frame writes the rotation once the
        // stop starts. The method also works when no spin was started.
        spinAnimator?.removeAllUpdateListeners()
        spinAnimator?.cancel()
        val current = wheel.rotation % 360f
        // indexOf relies on AwardData's identity equals. A copy, a null award or an empty parts
        // list gives -1, and the sweep division is then never reached.
        val index = parts.indexOf(award)
        val target = if (index < 0) {
            current
        } else {
            val sweep = 360f / parts.size
            val centre = (index + 0.5f) * sweep
            // With 6 parts, index 2 has sweep 60 and centre 150. From current 100 the gap is 110,
            // so the target is 100 + 1080 + 110 = 1290, which is 210 mod 360, and the sector's
            // middle lands at -90 + 150 + 210, the top. From current 300 the gap is -90 % 360 =
            // -90, and the second modulo makes it 270. So the added angle is always between 0 and
            // 360.
            current + 3 * 360f + ((360f - centre - current) % 360f + 360f) % 360f
        }
        stopAnimator = ValueAnimator.ofFloat(current, target).apply {
            // A zero duration still ends and fires onAnimationEnd, so spinning resets and the
            // listener is told.
            duration = if (animate) 2000 else 0
            interpolator = DecelerateInterpolator()
            addUpdateListener { wheel.rotation = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This is the only place spinning is cleared. It also runs when the stop
                    // animator is cancelled, except on detach, where the listeners are removed
                    // first.
                    spinning = false
                    listener?.onTurntableFinish()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel so the ending stop animation cannot call the
        // listener once the view has left the window. Cancelling also ends the infinite animators.
        for (animator in listOf(spinAnimator, stopAnimator, buttonAnimator, lightAnimator)) {
            animator?.removeAllListeners()
            animator?.cancel()
        }
    }

    /**
     * An inner class, so onDraw reads the outer parts list directly.
     */
    private inner class WheelView(context: Context) : View(context) {
        /**
         * Set only by the lamp animator, to 0, 1 or 2.
         */
        var lightPhase = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val size = minOf(width, height).toFloat()
            val radius = size / 2
            val cx = width / 2f
            val cy = height / 2f
            // The sectors fill 90% of the radius of the largest centred circle. A 400 x 300 view
            // gives a radius of 150 and an oval radius of 135.
            oval.set(cx - radius * 0.9f, cy - radius * 0.9f, cx + radius * 0.9f, cy + radius * 0.9f)
            if (parts.isNotEmpty()) {
                val sweep = 360f / parts.size
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = radius / 8
                for (i in parts.indices) {
                    paint.color = if (i % 2 == 0) Color.rgb(255, 213, 79) else Color.rgb(255, 138, 101)
                    // Sector i starts at -90 + i * sweep, measured clockwise from the top. With 8
                    // parts, sector 0 spans -90 to -45. With an odd count, the last and first
                    // sectors share a colour.
                    canvas.drawArc(oval, -90f + i * sweep, sweep, true, paint)
                    val mid = Math.toRadians((-90f + (i + 0.5f) * sweep).toDouble())
                    paint.color = Color.rgb(183, 28, 28)
                    // The label sits at 60% of the radius on the sector's middle angle, with y as
                    // the text baseline. A null amount draws an empty string.
                    canvas.drawText(parts[i].amount ?: "", cx + (radius * 0.6f * Math.cos(mid)).toFloat(),
                        cy + (radius * 0.6f * Math.sin(mid)).toFloat(), paint)
                }
            }
            for (i in 0 until 16) {
                // There are 16 lamps every 22.5 degrees at 95% of the radius, outside the sector
                // oval, starting at the right-hand side.
                val angle = Math.toRadians(i * 22.5)
                paint.color = if ((i + lightPhase) % 2 == 0) Color.WHITE else Color.YELLOW
                canvas.drawCircle(cx + (radius * 0.95f * Math.cos(angle)).toFloat(),
                    cy + (radius * 0.95f * Math.sin(angle)).toFloat(), radius / 30, paint)
            }
        }
    }
}
