/*
 * Image view that draws one filled dot on a target image, placed by centimeter offsets from the
 * view center. onSizeChanged derives pixels per centimeter from the width and resets the dot to
 * the center. setDot turns an offset into pixels, or hides the dot on null, and invalidate makes
 * onDraw paint it over the image.
 */
package de.melledor.spo.hunting.connectivity.models.shared.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import de.melledor.spo.hunting.R

private const val FIVE_CENTIMETERS = 5f
private const val RINGS_COUNT = 9

class ZeroingProfileShootingTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Four density-independent pixels, converted with the system display density.
     */
    private val dotRadius = 4f * Resources.getSystem().displayMetrics.density

    private val centerDotLengthCoefficient = (1f * Resources.getSystem().displayMetrics.density) / 3

    private var ringLength = 0f
    private var oneCentimeterOnTarget = 0f
    private val dotCoordinates = PointF()
    private val center = PointF()
    private val dotPaint = Paint().apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.red_hello)
    }

    private fun drawDot(canvas: Canvas) {
        canvas.drawCircle(dotCoordinates.x, dotCoordinates.y, dotRadius, dotPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.i(TAG, "onDraw()")
        drawDot(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, previousWidth: Int, previousHeight: Int) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Half the width is split into nine rings of five centimeters each; a width of 900 gives
        // ringLength 50 and 10 pixels per centimeter.
        ringLength = w / 2 / RINGS_COUNT
        oneCentimeterOnTarget = ringLength / FIVE_CENTIMETERS
        // The center is moved up and left by a third of one density pixel.
        center.set(w / 2 - centerDotLengthCoefficient, h / 2 - centerDotLengthCoefficient)
        dotCoordinates.set(center)

        Log.i(
            TAG,
            "\nw: $w, \nh: $h," +
                    "\nCenter: $center, \ndotCoordinates: $dotCoordinates, \nringLength: $ringLength, \noneCentimeterOnTarget: $oneCentimeterOnTarget"
        )
    }

    fun setDot(point: PointF?) {
        if (point != null) {
            dotPaint.color = ContextCompat.getColor(context, R.color.red_hello)
            // Before the first onSizeChanged both the scale and the center are 0, so any point
            // lands at the origin.
            val x = center.x + point.x * oneCentimeterOnTarget
            val y = center.y + point.y * oneCentimeterOnTarget
            val dot = PointF(x, y)
            dotCoordinates.set(dot)
        } else {
            // Null hides the dot by making it transparent but keeps its last position; the next
            // non-null point restores the color.
            dotPaint.color = Color.TRANSPARENT
        }
        invalidate()
    }

    companion object {
        private const val TAG = "CustomView"
    }
}
