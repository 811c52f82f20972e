/*
 * Shows an error dialog that back press and outside touches cannot dismiss. Its title, description
 * and primary button text come from the three resource ids handed to CPBaseErrorDialogFragment.
 * Its one button goes to DialogActionClickListener, and getListener finds the host that implements
 * FirmwareReconnectListener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import ui.DialogActionClickListener

class CPSingapurFirmwareReconnectErrorFragment : CPBaseErrorDialogFragment() {

    override val titleResId: Int = R.string.connectivity_firmware_failed
    override val descriptionResId: Int = R.string.connectivity_firmware_next_steps
    override val primaryButtonTextResId: Int? = R.string.button_reconnect

    // Looks for the listener in the parent fragments, then the activity, then the application.
    override fun getListener(): FirmwareReconnectListener? {
        var serachedParent: Any? = parentFragment
        while (serachedParent != null) {
            if (serachedParent is FirmwareReconnectListener) {
                return serachedParent
            }
            serachedParent = (serachedParent as Fragment).parentFragment
        }

        serachedParent = activity
        if (serachedParent is FirmwareReconnectListener) {
            return serachedParent
        } else if (serachedParent != null) {
            // The application is checked only when the activity exists but is not the listener;
            // with no activity the null falls through and the method returns null.
            serachedParent = (serachedParent as Activity).application
        }
        return serachedParent as? FirmwareReconnectListener
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        super.initViews(savedInstanceState)

        // This is set after super.initViews, so it replaces any click listener put on this button
        // earlier.
        binding.button.setOnClickListener(DialogActionClickListener(21, this))
    }

    interface FirmwareReconnectListener : Listener {
        fun onReconnectRequested()
    }

    companion object
}
