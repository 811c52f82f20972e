/*
 * Error dialog for a failed firmware reconnect, filling the base error layout with fixed title,
 * description and button texts. It cannot be cancelled. Its button looks up the nearest
 * FirmwareReconnectListener each time it is clicked and asks it to retry by calling
 * onReconnectRequested.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle

import de.melledor.spo.hunting.R

class CPDti4FirmwareReconnectErrorFragment : CPBaseErrorDialogFragment() {
    override val titleResId = R.string.connectivity_error_firmware_reconnect_to_connect
    override val descriptionResId = R.string.connectivity_error_firmware_reconnect_please_restart_dti4
    override val primaryButtonTextResId = R.string.connectivity_error_firmware_reconnect_restart_button

    // Nearest parent fragment implementing the listener, else the activity, else the application.
    override fun getListener(): FirmwareReconnectListener? {
            var parent = parentFragment
            while (parent != null) {
                if (parent is FirmwareReconnectListener) {
                    return parent
                }
                parent = parent.parentFragment
            }
            // If neither the activity nor the application implements the interface, the result is
            // null. The safe call on the button click then does nothing.
            return activity as? FirmwareReconnectListener
                ?: activity?.application as? FirmwareReconnectListener
        }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        // Cancelling is turned off before the base setup runs, and the click handler is set after
        // it, so it replaces any handler the base gave the button.
        super.initViews(savedInstanceState)
        binding.button.setOnClickListener {
            getListener()?.onReconnectRequested()
        }
    }

    /**
     * Extending the base Listener lets getListener override the base method with this narrower
     * return type.
     */
    interface FirmwareReconnectListener : CPBaseErrorDialogFragment.Listener {
        fun onReconnectRequested()
    }

    companion object
}
