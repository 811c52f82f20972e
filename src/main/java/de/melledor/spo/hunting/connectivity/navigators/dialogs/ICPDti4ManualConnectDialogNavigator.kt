package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel

/**
 * Navigation contract for Dti4 manual connect; the model may be null.
 */
interface ICPDti4ManualConnectDialogNavigator {
    /** Show new alert dialog with connection progress. */
    fun showConnectingDialog(model: CPWifiConnectionModel?)
}
