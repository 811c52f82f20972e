/*
 * Shows a step indicator by inflating its own layout and placing a DeterminateProgress drawable in
 * that layout's stepImage child. It reads the same attributes as ProgressBarView and builds the
 * paints and inset the same way, but sets up no animator.
 */
package de.melledor.spo.hunting.shared.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ViewProgressBarStepBinding
import de.melledor.spo.hunting.shared.drawables.DeterminateProgress

class ProgressStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    init {
        // The paints stay local, so after init only the drawable holds them.
        val backgroundPaint = Paint()
        val progressPaint = Paint()
        val inflater = LayoutInflater.from(context)
        // Attaching to this view right away makes stepImage exist before the drawable is set,
        // whereas ProgressBarView waits for onFinishInflate.
        val binding =
            ViewProgressBarStepBinding.inflate(inflater, this@ProgressStepView, true)
        // Uses ProgressBarView's styleable, so XML for this view sets backColor, progressColor and
        // progressWidth.
        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressBarView
            )
        // Attribute indices: background color, progress color, stroke width
        val backColor = a.getColor(R.styleable.ProgressBarView_backColor, Color.GRAY)
        val progressColor = a.getColor(R.styleable.ProgressBarView_progressColor, Color.BLUE)
        // Falls back to 10 raw pixels when progressWidth is unset.
        val width = a.getDimensionPixelSize(R.styleable.ProgressBarView_progressWidth, 10).toFloat()
        a.recycle()

        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.color = backColor
        backgroundPaint.strokeWidth = width
        progressPaint.flags = Paint.ANTI_ALIAS_FLAG
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = progressColor
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = width
        val borderWidth = 6f
        val borderSize = 3f
        val displayMetrics = this.context.resources.displayMetrics
        val convertedBorderWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, displayMetrics)
        val convertedBorderSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderSize, displayMetrics)
        // The last argument is 3dp + 6dp/2 = 6dp, converted to pixels by screen density.
        val progressDrawable = DeterminateProgress(
            backgroundPaint,
            progressPaint,
            RectF(),
            convertedBorderSize + convertedBorderWidth / 2
        )
        binding.stepImage.setImageDrawable(progressDrawable)
    }
}
