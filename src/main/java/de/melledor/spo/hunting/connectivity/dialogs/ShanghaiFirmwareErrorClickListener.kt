/*
 * Routes clicks from the firmware confirmation error dialog's buttons. A retry request searches
 * upward for the nearest FirmwareUpdateDialogCallback and calls its onRetry before the dialog is
 * dismissed.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View
import androidx.fragment.app.Fragment

// action 0 only closes the dialog, any other action notifies the callback before closing
class ShanghaiFirmwareErrorClickListener(val fragment: CPShanghaiFirmwareConfirmationErrorFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.dismiss()
            else -> {
                var parentFragment: Any? = fragment.parentFragment
                // Walks up parent fragments until one implements the callback. The loop ends with
                // null when no ancestor matches, which leads to the activity and application
                // checks.
                while(parentFragment != null && parentFragment !is CPShanghaiFirmwareConfirmationErrorFragment.FirmwareUpdateDialogCallback) parentFragment = (parentFragment as Fragment).parentFragment
                if (parentFragment == null) {
                    // The safe cast yields null, not an exception, when the activity is absent or
                    // does not implement the callback.
                    parentFragment = fragment.activity as? CPShanghaiFirmwareConfirmationErrorFragment.FirmwareUpdateDialogCallback
                    // no parent fragment handles it: fall back to the activity, then the application
                    if (parentFragment == null) {
                        parentFragment = fragment.activity?.application as? CPShanghaiFirmwareConfirmationErrorFragment.FirmwareUpdateDialogCallback
                    }
                }
                (parentFragment as? CPShanghaiFirmwareConfirmationErrorFragment.FirmwareUpdateDialogCallback)?.onRetry()

                // Dismissal follows onRetry whether or not a handler was found, so with no handler
                // the click just closes the dialog.
                fragment.dismiss()
            }
        }
    }
}
