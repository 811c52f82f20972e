package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel

/**
 * Navigation contract for Tokio manual connect; the model may be null.
 */
interface ICPTokioManualConnectDialogNavigator {
    /** Show new alert dialog with connection progress. */
    fun showConnectingDialog(model: CPWifiConnectionModel?)
}
