/*
 * Relays a click on a HuntingGroundTransferDialog: kind 0 reports cancellation, 1 reports
 * confirmation, and any other value only closes the dialog without telling the callback.
 */
package app.dialogs

import android.view.View
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog

/**
 * Click listener for a [HuntingGroundTransferDialog].
 */
class HuntingGroundTransferClickListener(val dialog: HuntingGroundTransferDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The callback is notified before dismiss is called, in both reporting branches.
                dialog.getCallback()?.onTransferCancelled()
                dialog.dismiss()
            }
            1 -> {
                dialog.getCallback()?.onTransferConfirmed()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
