/*
 * Drops repeated clicks. Both methods share one lastClickTime, so an action runs only if at least
 * 500 ms (throttleClick) or 1000 ms (throttleClickWithInterval) of elapsed realtime has passed
 * since the last run of either.
 */
package de.melledor.spo.hunting.shared.helpers

import android.os.SystemClock

class ClickHelper {
    private var lastClickTime = 0L
    private val debounceInterval = 1000L // ms
    fun throttleClick(action: (Unit) -> Unit) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(Unit)
    }
    fun throttleClickWithInterval(action: (Unit) -> Unit) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(Unit)
    }
}
