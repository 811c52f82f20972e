package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

// action 0 connects with the entered data, any other action only closes the dialog
class SingapurManualConnectClickListener(val fragment: CPSingapurManualConnectDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The entered data goes to the navigator first, so it is read while the dialog is
                // still open.
                fragment.navigator?.showConnectingDialog(fragment.viewModel.createConnectionModel())
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
