/*
 * Draws an animated progress ring: a full background circle and a progress arc whose angles are
 * properties, with each write to them triggering a redraw. An AnimatorSet assigned from outside
 * drives the angles. start, stop and isRunning delegate to it, and alpha and colour filter apply
 * only to the progress paint.
 */
package de.melledor.spo.hunting.shared.drawables

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

open class IndeterminateProgress(private val backgroundPaint: Paint,
                                 private val progressPaint: Paint,
                                 private val bounds: RectF,
                                 private val inset: Float)
    : Drawable(), Animatable {
    /**
     * Must be assigned before start, stop or isRunning is called; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animator: AnimatorSet
    /** Start and end angle of the progress arc; each change redraws the drawable. */
    var startAngle = 0f
        set(value) { field = value; invalidateSelf() }
    var sweepAngle = 0f
        set(value) { field = value; invalidateSelf() }

    @SuppressLint("CanvasSize")
    override fun draw(canvas: Canvas) {
        bounds.set(inset, inset, canvas.width.toFloat() - inset, canvas.height.toFloat() - inset)
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint)
        // sweepAngle works as an end angle. For example, start 30 and sweepAngle 120 draw 90
        // degrees from 30 to 120, and a negative difference sweeps counter-clockwise.
        canvas.drawArc(bounds, startAngle, sweepAngle - startAngle, false, progressPaint)
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        animator.start()
    }

    override fun stop() {
        // end() moves the animations to their final values instead of leaving them part-way, so
        // the setters redraw at the end angles.
        animator.end()
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }

    companion object
}
