/*
 * Replaces the paint's font family with the span's typeface for both measuring and drawing, so
 * that text width and rendering stay in step.
 */
package de.melledor.spo.hunting.news.helpers

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val typeface: Typeface?
) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint?.run {
            // Inside run, typeface means the paint's current one, so its style (bold, italic) is
            // kept, or 0 (normal) if the paint has none.
            val oldStyle = typeface?.style ?: 0
            typeface = Typeface.create(this@CustomTypefaceSpan.typeface, oldStyle)
        }
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.run {
            val oldStyle = typeface?.style ?: 0
            typeface = Typeface.create(this@CustomTypefaceSpan.typeface, oldStyle)
        }
    }
}
