/*
 * Handles the two buttons of a failed-disconnect dialog. Action 0 dismisses the dialog and, if the
 * arguments ask for it, reports the confirmation to the nearest handler. Any other action opens
 * the system Wi-Fi settings without dismissing the dialog.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Intent
import android.provider.Settings
import android.view.View
import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPDisconnectDialogHandler

class DisconnectFailedClickListener(
    private val fragment: CPDisconnectFailedDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val that: CPDisconnectFailedDialogFragment = fragment
                that.dismiss()
                // A missing argument counts as false. In that case the dialog is only dismissed.
                val returnCallback: Boolean = that.arguments?.getBoolean("RETURN_CALLBACK", false) ?: false
                if (!returnCallback){
                    return
                }
                // Looks for the handler from the closest parent fragment outward, then the
                // activity, then the application, and the first match wins.
                val handler = generateSequence(that.parentFragment) { it.parentFragment }
                    .firstNotNullOfOrNull { it as? CPDisconnectDialogHandler }
                    ?: (that.activity as? CPDisconnectDialogHandler)
                    ?: that.activity?.application as? CPDisconnectDialogHandler

                // If nothing implements the handler, the tap only dismisses the dialog.
                handler?.onDisconnectConfirmed()
            }

            else -> {
                val that: CPDisconnectFailedDialogFragment = fragment
                that.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }
}
