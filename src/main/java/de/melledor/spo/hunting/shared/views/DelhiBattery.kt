/*
 * Draws the same battery icon as Battery: a rounded outline over 80% of the width, a terminal line
 * at 85%, and centred percentage text. Unlike Battery, setBatteryLevelState only stores the level
 * and invalidates, so both paints stay light grey at every level.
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

class DelhiBattery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0, 0) {
    /**
     * The inset equals the 2dp stroke width, so the centred stroke stays inside the view.
     */
    private val inset = context.dpToPx(2f)
    private val cornerRadius = context.dpToPx(4f)

    /**
     * Direct assignment does not trigger a redraw; setBatteryLevelState invalidates after storing
     * the value.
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

    /**
     * The outline spans from the inset to 80% of the width and down to the height minus the inset,
     * recomputed from the canvas on each draw.
     */
    override fun onDraw(canvas: Canvas) {
        val batteryRect = RectF(
            inset,
            inset,
            canvas.width * 0.8f,
            canvas.height.toFloat() - inset
        )
        canvas.drawRoundRect(batteryRect, cornerRadius, cornerRadius, outlinePaint)

        val x = canvas.width * 0.85f
        val y0 = canvas.height * 0.4f
        val y1 = canvas.height * 0.6f
        canvas.drawLine(x, y0, x, y1, outlinePaint)
        val bounds = Rect()
        val battery = "$batteryLevel%"
        textPaint.getTextBounds(battery, 0, battery.length, bounds)
        // h is the text's full glyph height, so the baseline at (height - h) / 2 + h centres the
        // text vertically. For example, height 40 and h 10 give 25.
        val h = abs(bounds.top) + abs(bounds.bottom)
        canvas.drawText(
            battery,
            canvas.width * 0.85f / 2f,
            (canvas.height.toFloat() - h) / 2f + h,
            textPaint
        )
    }

    /**
     * Stores the level unclamped and schedules a redraw; the colours are not changed.
     */
    fun setBatteryLevelState(batteryPercent: Int) {
        batteryLevel = batteryPercent
        invalidate()
    }

    companion object
}
