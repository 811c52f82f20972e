/*
 * Declares what the Sentosa product overview can ask of its navigator. This covers screen changes,
 * Wi-Fi switching and connecting, opening the product manual and registration, and the dialogs
 * around passwords, product removal and firmware updates. All members but one return nothing;
 * isProductNameValid is the only one that answers back.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel

/**
 * Navigation actions of CPOverviewSentosaNavigator, as its screen and view model call them.
 */
interface ICPOverviewSentosaNavigator {
    fun navigateToSettings()
    fun navigateToProducts()
    fun navigateToUpdates()
    fun navigateToConnectionHelp()
    fun navigateToHome()
    fun setWifiEnabled(loading: Boolean)
    fun setLoading(scanning: Boolean)
    fun openWifiSettings()
    fun openProductManual()
    fun openProductRegistration()
    /**
     * Takes a nullable SentosaWifiConnectionModel and a force flag. ICPSentosaGalleryRootNavigator
     * declares exactly the same signature.
     */
    fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean)
    fun showDisconnectDialog()
    fun showRemoveProductDialog()
    fun showConnectionPopup()
    fun showPasswordChangedAlert()
    fun showNotChangedAlert()
    fun showQuestionDialog()
    fun showPasswordInputDialog()
    fun showFirmwareWarningDialog()
    fun showConnectBeforeUpdateMessage()
    fun showFirmwareProgressDialog()
    fun showUpdateDialog()
    fun showNoticeDialog()
    /**
     * Returns a Boolean for the given non-null name, so the caller can accept or reject it before
     * using it.
     */
    fun isProductNameValid(name: String): Boolean
    fun showProduct(model: SentosaModel)
    fun navigateBackToList()
}
