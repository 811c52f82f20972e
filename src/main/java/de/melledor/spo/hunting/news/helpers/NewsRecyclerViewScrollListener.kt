/*
 * Fades the item at the given adapter position out to half opacity and back once a fling comes to
 * rest, then invokes endAction. This fires once per listener instance.
 */
package de.melledor.spo.hunting.news.helpers

import androidx.recyclerview.widget.RecyclerView

class NewsRecyclerViewScrollListener(val position: Int) : RecyclerView.OnScrollListener() {
    private val targetAlpha = 0.5f
    private val animationDuration = 400L
    /**
     * This is a one-shot guard: after the first settle-to-idle it stays false for good.
     */
    private var fadeArmed = true
    private var lastScrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    var endAction: (() -> Unit)? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // This matches only SETTLING to IDLE, which is a fling ending. A drag released without
        // momentum goes DRAGGING to IDLE and is ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState == RecyclerView.SCROLL_STATE_SETTLING && fadeArmed) {
            // This is null when the item at the position is not laid out, for example when it is
            // scrolled off screen.
            val view = recyclerView.layoutManager?.findViewByPosition(position)
            if (view != null) {
                view.animate()
                    ?.alpha(targetAlpha)
                    ?.withEndAction {
                        // fade the item back in and notify the listener
                        view.animate().alpha(1f).setDuration(animationDuration / 2)
                        // This runs when the 200 ms fade-out ends, while the 200 ms fade-in is
                        // only starting.
                        endAction?.invoke()
                    }
                    ?.setDuration(animationDuration / 2)
            }
            // The listener is disarmed even when the view was null, so a missed item is never
            // retried.
            fadeArmed = false
        }
        lastScrollState = newState
    }
}
