/*
 * Forwards a click to the wrapped listener only when at least one second of elapsed realtime has
 * passed since the last forwarded click, passing the constructor's view rather than the clicked
 * one.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.os.SystemClock
import android.view.View

import de.melledor.spo.hunting.generated.callback.OnClickListener

// Drops clicks that arrive within minIntervalMs of the last accepted one
class ThrottledClickListener(private val listener: OnClickListener, private val view: View) :
    View.OnClickListener {

    private val minIntervalMs = 1000L
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val timeInMillis = SystemClock.elapsedRealtime()
        // Because lastClickTime starts at zero, the first click passes whenever the device has
        // been up for more than a second.
        if (timeInMillis - lastClickTime >= minIntervalMs) {
            lastClickTime = SystemClock.elapsedRealtime()
            listener.onClick(view)
        }
    }
}
