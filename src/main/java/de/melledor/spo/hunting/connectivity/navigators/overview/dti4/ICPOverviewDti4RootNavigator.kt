/*
 * Declares the navigation contract used by the DTI4 overview root screen, implemented by
 * CPOverviewDti4RootNavigator. Comments group the members into general, overview and connecting
 * actions. Each member passes only the model, flag or serial number its target screen needs.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType

interface ICPOverviewDti4RootNavigator {
    fun navigateProductManual()
    /**
     * This is the only member with a return value: true means the back press was handled, and
     * false leaves it to the caller.
     */
    fun navigateBack(): Boolean
    fun navigateInfoNotice()
    fun navigateUp()
    fun navigateClose()
    fun navigateDemoNotice(productType: ConnectedProductDemoType)

    // overview
    fun navigateOverview()
    fun navigateHowToConnect()
    fun navigateData()
    /**
     * updateField chooses between updating the observable model field and saving the renamed model
     * at once.
     */
    fun navigateChangeName(updateField: Boolean)
    fun navigateGallery()
    fun navigateDisconnect(serialNumber: String?)
    fun navigateLivestream(isDemo: Boolean)
    fun navigateSettings()
    fun navigateProductSettings()
    fun navigateProductInfo()

    // connecting
    fun navigateConnectingError()
    fun navigateWifiSettings()
    fun navigateRegisterProduct()
    /**
     * The result decides whether the screen is left directly or after an info dialog, depending on
     * whether the model is new.
     */
    fun navigateOverviewDti4Notice(connectionResult: Dti4ConnectionResult)
    fun navigateConnectingDti4(model: CPWifiConnectionModel?)
    fun showDisconnectFailedDialog(model: Dti4Model)
}
