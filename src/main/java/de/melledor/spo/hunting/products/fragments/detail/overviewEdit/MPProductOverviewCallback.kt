/*
 * One class does several jobs for the overview fragment, chosen by the eventType given when it is
 * built. As a map touch listener, it keeps the scroll view from taking gestures. As an event
 * handler, it switches the activity overlay when a command's state changes. It shows an error
 * snackbar when a command fails, and it opens a receipt image for any other event type.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.models.CommandStateType
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.views.ScrollGoogleMap

class MPProductOverviewCallback(
	val fragment: MPProductOverviewFragment,
	val eventType: Int
): ScrollGoogleMap.OnTouchListener, EventHandler<Any?> {

    override fun onTouch() {
        // Stops the enclosing scroll view from intercepting this touch, so dragging on the map is
        // not taken over by page scrolling.
        fragment.binding.scrollView.requestDisallowInterceptTouchEvent(true)
    }

    override fun handle(args: Any?) {
        when (eventType) {

            EVENT_TYPE_COMMAND_STATE_CHANGE -> {
                // A null state falls through to the do-nothing branch. If the host is not a
                // MainActivity, the safe cast gives null and the overlay is left unchanged.
                val state = args as CommandStateType?
                val activity = (fragment.activity as? MainActivity)
                when (state) {
                    CommandStateType.Executing -> {
                        activity?.animateOverlay(true)
                    }
                    CommandStateType.Finished -> {
                        activity?.animateOverlay(false)
                    }
                    else -> {/* do nothing */ }
                }
            }
            EVENT_TYPE_COMMAND_FAILED -> {
                Snackbar
                    .make(fragment.binding.root, R.string.common__api_error_default, Snackbar.LENGTH_LONG).show()
            }
            // any other event type opens the tapped receipt image
            else -> {
                fragment.navigator.showReceiptImage(args as MyProductReceiptImageModel?)
            }
        }
    }

    companion object {
        const val EVENT_TYPE_COMMAND_FAILED = 1
        const val EVENT_TYPE_COMMAND_STATE_CHANGE = 2
    }
}
