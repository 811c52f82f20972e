/*
 * Navigation for the Sentosa connecting dialog. showStatus opens the Sentosa manual-connect dialog
 * in the root fragment's child manager, retry shows a Wi-Fi-disabled info dialog on top of the
 * connecting dialog, and dismiss closes it. showStatus and retry are skipped while their host
 * fragment is detached, but dismiss is not guarded. The connecting dialog receives the info
 * dialog's callback.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

import javax.inject.Inject

class CPSentosaConnectingNavigator @Inject constructor(
    private val fragment: CPSentosaConnectingDialogFragment,
    private val parentFragment: CPRootFragment
) : ICPSentosaConnectingNavigator {

    override fun showStatus(ssid: String?) {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                // A null ssid gives a null SentosaWifiConnectionModel, which opens the manual
                // dialog with no network filled in.
                val wifiConnectionModel = ssid?.let { SentosaWifiConnectionModel(it, null) }

                add(
                    CPSentosaManualConnectDialogFragment.newInstance(wifiConnectionModel),
                    CPSentosaManualConnectDialogFragment.className
                )
            }.commit()
        }
    }

    override fun retry() {
        if (fragment.isAdded) {
            // Unlike showStatus, this uses the connecting dialog's own child manager, so the info
            // dialog lives and goes with it.
            val ft = fragment.childFragmentManager.beginTransaction()
            val message = fragment.getString(R.string.cp_singapur_wifi_disabled_error)
            // The info has only a message, and the first argument is null.
            val info = MessageDataModel(null, message)

            val alternativeInfoDialogFragment = AlternativeInfoDialogFragment.newInstance(info)
            // The callback is set on the instance after creation, not through newInstance.
            alternativeInfoDialogFragment.callback = fragment
            ft.add(alternativeInfoDialogFragment, AlternativeInfoDialogFragment.className)
            ft.commit()
        }
    }

    override fun dismiss() {
        // allowStateLoss is false and no isStateSaved check is made here.
        fragment.dismissDialog(allowStateLoss = false, fromOnDismiss = false)
    }
}
