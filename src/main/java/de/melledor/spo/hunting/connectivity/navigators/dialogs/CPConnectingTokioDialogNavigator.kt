/*
 * Opens follow-up Tokio dialogs inside the child fragment manager of the root connectivity
 * fragment. showStatus adds the manual-connect dialog, prefilled when an SSID is known, and cancel
 * adds a timeout dialog. Both methods are skipped while the parent is detached. The timeout title
 * is shared with the Singapur navigator, while the message is specific to Tokio.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment

class CPConnectingTokioDialogNavigator(private val parentFragment: CPRootFragment) : ICPConnectingTokioDialogNavigator {

    override fun showStatus(ssid: String?) {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                // Without an SSID the model is null, and the manual-connect dialog opens with
                // nothing filled in.
                val wifiConnectionModel = ssid?.let { CPWifiConnectionModel(it, null) }

                add(
                    CPTokioManualConnectDialogFragment.newInstance(wifiConnectionModel),
                    CPTokioManualConnectDialogFragment.getClassName()
                )
            }.commit()
        }
    }

    override fun cancel() {
        // cancel checks both context and attachment, while showStatus checks only attachment.
        if (parentFragment.context != null && parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                val dialogDataModel = AdjustableDialogDataModel(
                    titleRes = R.string.cp_bali_tokio_timeout_title,
                    messageRes = R.string.cp_tokio_timeout_message,
                    positiveTextRes = R.string.confirm
                )

                // 1500L and the data model go to AdjustableDialogFragment unchanged.
                add(
                    AdjustableDialogFragment.newInstance(1500L, dialogDataModel),
                    AdjustableDialogFragment.getClassName()
                )
            }.commit()
        }
    }
}
