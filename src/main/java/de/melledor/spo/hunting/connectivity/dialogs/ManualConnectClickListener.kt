package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

// action 0 connects with the entered data, any other action only closes the dialog
class ManualConnectClickListener(val fragment: CPManualConnectDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // This branch makes no dismiss call; only the other action closes the dialog.
            0 -> fragment.navigator.showConnectingDialog(fragment.viewModel.createConnectionModel())
            else -> fragment.dismiss()
        }
    }
}
