package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel

/**
 * Sentosa manual connect uses SentosaWifiConnectionModel, which may be null.
 */
interface ICPSentosaManualConnectDialogNavigator {
    /** Show new alert dialog with connection progress. */
    fun showConnectingDialog(model: SentosaWifiConnectionModel?)

    /** Close current screen. */
    fun dismiss()
}
