/*
 * Keeps the coat as a bitmap the size of the view, erases strokes into it with a CLEAR paint, and
 * draws it over whatever lies beneath. Progress is counted separately from the pixels. Each stroke
 * is sampled, and cells whose centres fall under the brush are marked, so the percent is marked
 * cells out of 100.
 */
package com.zaltavia.module_ggl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The scratch coat over a card: touches erase it. The part scratched is measured on a 10 x 10 grid;
 * once [REVEAL_PERCENT] of it is scratched the listener hears onRevealed, once per card.
 */
class NewScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface IRevealListener {
        fun onRevealed(tv: NewScratchView)

        fun onRevealPercentChangedListener(tv: NewScratchView, percent: Float)

        fun onTouchDown(tv: NewScratchView)
    }

    private var listener: IRevealListener? = null
    private var coat: Bitmap? = null
    private var coatCanvas: Canvas? = null
    private val radius = 20 * resources.displayMetrics.density
    /**
     * CLEAR with a round-capped stroke twice the radius wide makes each segment erase a band of
     * the same radius that the grid test uses.
     */
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeWidth = radius * 2
        strokeCap = Paint.Cap.ROUND
    }
    private val cells = BooleanArray(GRID * GRID)
    /**
     * Count of true cells, kept so the percent needs no rescan.
     */
    private var scratched = 0
    /**
     * Once true, touches are ignored and onRevealed cannot fire again until reset.
     */
    private var revealed = false
    private var lastX = 0f
    private var lastY = 0f

    fun setRevealListener(listener: IRevealListener?) {
        this.listener = listener
    }

    /** A fresh coat for a new card. */
    fun reset() {
        revealed = false
        cells.fill(false)
        scratched = 0
        // Before the first layout the coat is null; onSizeChanged then paints it according to
        // revealed.
        coat?.eraseColor(COAT)
        invalidate()
    }

    /** Takes off what is left of the coat. */
    fun clear() {
        revealed = true
        coat?.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // No bitmap is made for a zero size.
        if (w <= 0 || h <= 0) return
        coat = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(if (revealed) Color.TRANSPARENT else COAT)
            coatCanvas = Canvas(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        coat?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (revealed || width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onTouchDown(this)
                // The start point is set first, so the first stroke is a zero-length segment at
                // the touch rather than a line from the last gesture.
                lastX = event.x
                lastY = event.y
                scratch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> scratch(event.x, event.y)
        }
        // Returning true on DOWN is what keeps MOVE events coming for this gesture.
        return true
    }

    private fun scratch(x: Float, y: Float) {
        coatCanvas?.drawLine(lastX, lastY, x, y, eraser)
        // Samples every half radius. A 100 px move with a 60 px radius (density 3) gives 100 / 30
        // = 3 steps, marked at 4 points; short moves still get one step.
        val steps = maxOf(1, (Math.hypot((x - lastX).toDouble(), (y - lastY).toDouble()) / (radius / 2)).toInt())
        for (s in 0..steps) {
            mark(lastX + (x - lastX) * s / steps, lastY + (y - lastY) * s / steps)
        }
        lastX = x
        lastY = y
        invalidate()
        val percent = scratched.toFloat() / cells.size
        listener?.onRevealPercentChangedListener(this, percent)
        // With 100 cells, 60 marked cells reach REVEAL_PERCENT.
        if (!revealed && percent >= REVEAL_PERCENT) {
            revealed = true
            listener?.onRevealed(this)
        }
    }

    /** Marks the grid cells whose centre lies under the brush at (x, y). */
    private fun mark(x: Float, y: Float) {
        val cw = width.toFloat() / GRID
        val ch = height.toFloat() / GRID
        for (row in 0 until GRID) {
            for (col in 0 until GRID) {
                val i = row * GRID + col
                // Cells already set are skipped, so scratched counts each cell once.
                if (!cells[i] && Math.hypot((x - (col + 0.5f) * cw).toDouble(), (y - (row + 0.5f) * ch).toDouble()) <= radius) {
                    cells[i] = true
                    scratched++
                }
            }
        }
    }

    private companion object {
        const val GRID = 10
        const val REVEAL_PERCENT = 0.6f
        const val COAT = Color.LTGRAY
    }
}
