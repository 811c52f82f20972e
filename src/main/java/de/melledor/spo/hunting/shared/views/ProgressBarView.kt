/*
 * Shows an endlessly spinning arc inside a child ImageView. The constructor builds two stroke
 * paints from XML attributes. Once inflation finishes, those paints go into an
 * IndeterminateProgress drawable, and two looping animators feed its start and sweep angles. The
 * progressImage child must come from the layout XML, since this view inflates nothing itself.
 */
package de.melledor.spo.hunting.shared.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.drawables.IndeterminateProgress

class ProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Kept as fields so that onFinishInflate, which runs after init, can hand them to the
     * drawable.
     */
    private val backgroundPaint = Paint()
    private val progressPaint = Paint()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView)
        // Attribute indices: background color, progress color, stroke width
        val backColor = a.getColor(R.styleable.ProgressBarView_backColor, Color.GRAY)
        val progressColor = a.getColor(R.styleable.ProgressBarView_progressColor, Color.BLUE)
        // Falls back to 10 raw pixels, not dp, when the attribute is unset.
        val width = a.getDimensionPixelSize(R.styleable.ProgressBarView_progressWidth, 10).toFloat()
        a.recycle()

        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.color = backColor
        backgroundPaint.strokeWidth = width

        progressPaint.flags = Paint.ANTI_ALIAS_FLAG
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = progressColor
        // Only the progress arc gets round caps.
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = width
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // May be null if the layout has no progressImage child; the drawable is then built and
        // started but never shown.
        val imageView = findViewById<ImageView>(R.id.progressImage)

        val borderWidth = 6f
        val borderSize = 3f
        val displayMetrics = context.resources.displayMetrics
        val convertedBorderWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, displayMetrics)
        val convertedBorderSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderSize, displayMetrics)
        // The last argument is 3dp plus half of 6dp, so 6dp, which is 12px at a density of 2.0.
        val progressDrawable: IndeterminateProgress =
            IndeterminateProgress(
                backgroundPaint,
                progressPaint,
                RectF(),
                convertedBorderSize + convertedBorderWidth / 2
            )

        val progressAnimator = AnimatorSet()
        val sweepAnimator = ValueAnimator.ofFloat(-90f, 269f)
        sweepAnimator.addUpdateListener { animation ->
            progressDrawable.sweepAngle = animation.animatedValue as Float
        }
        sweepAnimator.duration = 1333
        sweepAnimator.repeatCount = ValueAnimator.INFINITE
        sweepAnimator.repeatMode = ValueAnimator.RESTART
        sweepAnimator.interpolator = DecelerateInterpolator()

        // The three keyframes hold the start at -90 for the first half of the animated fraction,
        // then move it to 270. With the decelerating curve, that half is reached after about 390
        // ms of the 1333.
        val startAngleAnimator = ValueAnimator.ofFloat(-90f, -90f, 270f)
        startAngleAnimator.addUpdateListener { animation ->
            progressDrawable.startAngle = animation.animatedValue as Float
        }
        startAngleAnimator.duration = 1333
        startAngleAnimator.repeatCount = ValueAnimator.INFINITE
        startAngleAnimator.repeatMode = ValueAnimator.RESTART
        startAngleAnimator.interpolator = DecelerateInterpolator()

        // Both animators share the same duration, curve and restart mode, so their cycles stay in
        // step.
        progressAnimator.playTogether(sweepAnimator, startAngleAnimator)

        progressDrawable.animator = progressAnimator
        imageView?.setImageDrawable(progressDrawable)
        progressDrawable.start()
    }
}
