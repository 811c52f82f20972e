/*
 * Draws a circular progress ring: a full background circle with a progress arc on top that starts
 * at the top of the circle. Both arcs are inset from the canvas edges. Alpha and colour filter
 * reach only the progress paint, and the Animatable methods do nothing and report not running.
 */
package de.melledor.spo.hunting.shared.drawables

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

class DeterminateProgress(private val backgroundPaint: Paint,
                          private val progressPaint: Paint,
                          private val bounds: RectF,
                          private val inset: Float)
    : Drawable(), Animatable {

    /**
     * drawArc measures angles clockwise from the three o'clock position, so 270 is straight up.
     */
    private val startAngle = 270f

    @SuppressLint("CanvasSize")
    override fun draw(canvas: Canvas) {
        // The RectF passed in is overwritten on every draw from the canvas size rather than the
        // drawable's bounds; for example, a 100x100 canvas with an inset of 4 gives (4, 4, 96,
        // 96).
        bounds.set(inset, inset, canvas.width.toFloat() - inset, canvas.height.toFloat() - inset)

        // useCenter is false, so no wedge lines are drawn back to the centre.
        canvas.drawArc(bounds, startAngle, 360f, false, backgroundPaint)
        canvas.drawArc(bounds, startAngle, 0f, false, progressPaint)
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

    override fun start() {}

    override fun stop() {}

    override fun isRunning(): Boolean = false

    companion object
}
