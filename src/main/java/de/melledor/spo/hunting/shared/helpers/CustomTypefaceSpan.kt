/*
 * Span that applies the given typeface when text is measured and drawn, keeping the paint's
 * current style, or NORMAL if the paint has no typeface.
 */
package de.melledor.spo.hunting.shared.helpers

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint?.typeface = Typeface.create(typeface, textPaint.typeface?.style ?: Typeface.NORMAL)
    }

    override fun updateDrawState(paint: TextPaint?) {
        paint?.typeface = Typeface.create(typeface, paint?.typeface?.style ?: Typeface.NORMAL)
    }
}
