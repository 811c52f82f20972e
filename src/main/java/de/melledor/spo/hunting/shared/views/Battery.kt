/*
 * Custom view that draws a battery icon: a rounded outline over the left 80% of the width, a short
 * terminal line at 85%, and the level as centred percentage text. setBatteryLevelState stores the
 * level, recolours both paints to the error colour at 24 or below and light grey otherwise, then
 * invalidates so onDraw repaints. All geometry is derived from the canvas size on each draw.
 */
package de.melledor.spo.hunting.shared.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.dpToPx

import kotlin.math.abs

class Battery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0, 0) {
    /**
     * A 2dp stroke is centred on its path, so a 2dp inset keeps the outline's outer edge inside
     * the view.
     */
    private val inset = context.dpToPx(2f)
    private val cornerRadius = context.dpToPx(4f)

    /**
     * Assigning this directly neither recolours nor invalidates; setBatteryLevelState does both.
     * The value is drawn unclamped, so 150 shows as "150%".
     */
    public var batteryLevel = 100
    private val outlinePaint: Paint
    private val textPaint: Paint

    init {
        val borderColor = ContextCompat.getColor(context, R.color.light_grey)
        outlinePaint = Paint().apply {
            color = borderColor
            strokeWidth = context.dpToPx(2f)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        textPaint = Paint().apply {
            color = borderColor
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_sans_serif)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = context.dpToPx(12.5f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val batteryRect = RectF(
            inset,
            inset,
            canvas.width * 0.8f,
            canvas.height.toFloat() - inset
        )
        canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, outlinePaint)

        // The terminal is a vertical line at 85% of the width, from 40% to 60% of the height; for
        // a height of 50 it runs from y 20 to y 30.
        val x = canvas.width * 0.85f
        val y0 = canvas.height * 0.4f
        val y1 = canvas.height * 0.6f
        canvas.drawLine(x, y0, x, y1, outlinePaint)
        val bounds = Rect()
        val battery = "$batteryLevel%"
        textPaint.getTextBounds(battery, 0, battery.length, bounds)
        // top is negative above the baseline, so h is the glyphs' full height. With height 40 and
        // h 10, the baseline is (40 - 10) / 2 + 10 = 25. The text is centred horizontally at 42.5%
        // of the width, midway between the left edge and the terminal.
        val h = abs(bounds.top) + abs(bounds.bottom)
        canvas.drawText(
            battery,
            canvas.width * 0.85f / 2f,
            (canvas.height.toFloat() - h) / 2f + h,
            textPaint
        )
    }

    fun setBatteryLevelState(batteryPercent: Int) {
        val borderColor = ContextCompat.getColor(
            context,
            when {
                // The threshold is inclusive: 24 draws in the error colour, 25 in light grey.
                batteryPercent <= 24 -> R.color.error
                else -> R.color.light_grey
            }
        )
        textPaint.color = borderColor

        outlinePaint.color = borderColor
        batteryLevel = batteryPercent
        invalidate()
    }

    companion object
}
