package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

// action 0 connects with the entered data, any other action only closes the dialog
class Dti4ManualConnectClickListener(val fragment: CPDti4ManualConnectDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The entered data is read and handed to the navigator before dismiss closes the
                // dialog.
                fragment.navigator.showConnectingDialog(fragment.viewModel.createConnectionModel())
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
