/*
 * Pushes each animation frame's float into the target chosen by kind: an arc angle of an
 * IndeterminateProgress drawable, or MainActivity's drawer arrow progress. The target is cast
 * without a check, so kind must match its type.
 */
package app.animation

import android.animation.ValueAnimator
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.drawables.IndeterminateProgress

class ProgressAnimationListener(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    // kind 0 and 1 drive the arcs of the progress drawable, any other kind the activity's drawer arrow
    override fun onAnimationUpdate(value: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as IndeterminateProgress).startAngle = value.animatedValue as Float
                // invalidateSelf asks the drawable to redraw so the new angle shows.
                target.invalidateSelf()
            }
            1 -> {
                (target as IndeterminateProgress).sweepAngle = value.animatedValue as Float
                target.invalidateSelf()
            }

            else -> {
                (target as MainActivity).drawerArrowDrawable.setProgress(value.animatedValue as Float)
            }
        }
    }
}
