/*
 * Opens follow-up Singapur dialogs inside the child fragment manager of the root connectivity
 * fragment. showStatus wraps an optional SSID into a connection model for the manual-connect
 * dialog, and cancel adds a timeout dialog. Nothing happens while the parent is detached. The
 * timeout strings come from the shared bali_tokio resources, so changing that text also changes it
 * for the other models that use them.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment

class CPConnectingSingapurDialogNavigator(private val parentFragment: CPRootFragment) :
    ICPConnectingSingapurDialogNavigator {

    override fun showStatus(ssid: String?) {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                // A null ssid gives a null model, which opens the manual dialog without a
                // preselected network.
                val connectionModel = ssid?.let { CPWifiConnectionModel(it, null) }
                add(
                    CPSingapurManualConnectDialogFragment.newInstance(connectionModel),
                    CPSingapurManualConnectDialogFragment.getClassName()
                )
            }.commit()
        }
    }

    override fun cancel() {
        // cancel is stricter than showStatus because it needs both a context and an attached
        // parent.
        if (parentFragment.context != null && parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                val dialogDataModel = AdjustableDialogDataModel(
                    titleRes = R.string.cp_bali_tokio_timeout_title,
                    messageRes = R.string.cp_bali_tokio_timeout_message,
                    positiveTextRes = R.string.confirm
                )
                // The class-name tag identifies the dialog inside the child fragment manager, and
                // 1500L is handed to the factory unchanged.
                add(
                    AdjustableDialogFragment.newInstance(1500L, dialogDataModel),
                    AdjustableDialogFragment.getClassName()
                )
            }.commit()
        }
    }
}
