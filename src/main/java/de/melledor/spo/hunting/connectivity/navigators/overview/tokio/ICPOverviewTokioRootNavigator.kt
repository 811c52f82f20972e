/*
 * Declares the screen-level actions the Tokio overview navigator delegates upward: opening
 * settings, help, demos, links, firmware update and detail screens, moving back, home or to a page
 * index, closing or finishing the flow, and toggling keep-screen-on and loading state.
 * Implementations decide how each is carried out.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioConnectionResult
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel

interface ICPOverviewTokioRootNavigator {
    fun isNetworkAvailable(): Boolean
    fun openWifiSettings()
    fun openProductSettings()
    fun openConnectionHelp()
    fun openProductDemo(demoType: ConnectedProductDemoType)
    fun openSetupGuide()
    fun navigateToHome()
    fun navigateBack()
    fun setKeepScreenOn(keep: Boolean)
    fun openPrivacyPolicy()
    fun openLink(url: String?)
    fun setLoadingState(isLoading: Boolean)
    fun openCameraSetup()
    fun openTokioDetails()
    /**
     * The parameter accepts null here, although CPOverviewTokioNavigator passes a non-null model.
     */
    fun createConnectingDialog(connectionModel: CPWifiConnectionModel?): CPConnectingTokioDialogFragment
    fun openErrorHelp()
    fun openPageAt(index: Int)
    fun closeFlow()
    fun openFirmwareUpdate()
    fun showRetryOptions()
    fun openCancelConfirmation()
    fun setSelectedIndex(index: Int)
    fun handleConnectionResult(result: TokioConnectionResult)
    fun openModelDetails(model: TokioModel)
    fun finishConnection()
    fun navigateChangeName(keepOn: Boolean)
}
