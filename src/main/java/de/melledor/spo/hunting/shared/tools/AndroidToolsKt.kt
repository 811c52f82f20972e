/*
 * Adds a View extension that runs an action once, on the next global layout.
 */
package de.melledor.spo.hunting.shared.tools

import android.view.View
import android.view.ViewTreeObserver

inline fun View.doOnLayout(crossinline action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself before acting, so later layouts skip it.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}
