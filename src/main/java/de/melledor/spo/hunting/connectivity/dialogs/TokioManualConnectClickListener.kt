package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

// action 0 connects with the entered data, any other action only closes the dialog
class TokioManualConnectClickListener(val fragment: CPTokioManualConnectDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The input is read and passed on before dismiss closes this dialog.
                fragment.navigator.showConnectingDialog(fragment.viewModel.createConnectionModel())
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
