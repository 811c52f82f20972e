/*
 * Draws short text centred on a grey oval that fills the drawable's bounds, in white, bold,
 * anti-aliased type sized from the smaller side. The intrinsic size mirrors the current bounds, so
 * it is 0x0 until setBounds is called. Alpha and colour filter are applied to both paints.
 */
package de.melledor.spo.hunting.shared.drawables

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import kotlin.math.min

class InitialsTextDrawable(private val text: String) : Drawable() {
    /**
     * The field is typed as RectShape but is always an OvalShape, so the check in draw always
     * passes.
     */
    private val shape: RectShape = OvalShape()
    private val textPaint = Paint()
    private val backgroundPaint = Paint()

    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun draw(canvas: Canvas) {
        if (shape is OvalShape) {
            canvas.drawOval(RectF(bounds), backgroundPaint)
        }
        // Uses integer division: bounds of 100x80 give min 80 and a text size of 26.
        val textSize = min(bounds.height(), bounds.width()) / 3
        textPaint.textSize = textSize.toFloat()
        // This local Rect shadows the drawable's bounds: from here, bounds is the measured text
        // box and this.bounds is the drawable.
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // x centres the measured text width, so width 100 with text 40 wide gives x 30. The
        // baseline is half the height minus the mean of descent and ascent; ascent is negative, so
        // this moves the glyphs down by about half their height, centring them vertically.
        canvas.drawText(text,
                ((this.bounds.width() - bounds.width()) / 2).toFloat(),
                (this.bounds.height() / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Runs after the property initialisers, so both paints already exist when they are configured.
     */
    init {
        backgroundPaint.also {
            it.isAntiAlias = true
            it.color = Color.GRAY
        }

        textPaint.apply {
            color = Color.WHITE
            isAntiAlias = true
            isFakeBoldText = true
        }
    }
}
