package de.melledor.spo.hunting.main.helpers

import android.app.Activity
import de.melledor.spo.hunting.main.activities.MainActivity
import java.lang.ref.WeakReference

/**
 * Fades the shell's blocking overlay in or out while a screen saves. Only MainActivity has the
 * overlay; for any other activity, or one that is gone or finishing, nothing happens.
 */
object OverlayHelper {
    fun showOverlay(activityRef: WeakReference<out Activity?>, show: Boolean) {
        val activity = activityRef.get() as? MainActivity ?: return
        if (!activity.isFinishing) {
            activity.runOnUiThread { activity.animateOverlay(show) }
        }
    }
}
