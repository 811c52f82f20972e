/*
 * Declares what the Tokio overview asks of its navigator: opening details, settings, help, links
 * and firmware update, many question, info and error dialogs, loader handling, and the screen-on
 * flag. One member builds a dialog and returns it, while every other member returns nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel

/**
 * Navigation actions of CPOverviewTokioNavigator, as its screen and view model call them.
 */
interface ICPOverviewTokioNavigator {
    fun openCancelConfirmation()
    fun openModelDetails(model: TokioModel)
    fun finishConnection()
    fun showChangePasswordDialog()
    fun showProductQuestionDialog()
    fun navigateToHome()
    fun showNoChangesErrorDialog()
    fun openWifiSettings()
    fun showSettingsErrorDialog()
    fun showAdjustableInfoDialog()
    fun showAdjustableWarningDialog()
    fun openPageAt(index: Int)
    fun showAdjustableConfirmDialog()
    fun dismissLoaderDialog()
    fun openProductSettings()
    fun showImageQuestionDialog()
    fun hideLoaderDialog()
    fun showLoaderDialog()
    fun showUpdateErrorDialog()
    fun openFirmwareUpdate()
    /**
     * The url is nullable, so this may be called without a link.
     */
    fun openLink(url: String?)
    fun showPasswordUpdatedDialog()
    fun showImageMessageDialog()
    fun openConnectionHelp()
    fun showRetryOptions()
    fun showLoaderRetryDialog()
    fun setKeepScreenOn(keep: Boolean)
    fun openTokioDemo()
    fun openCameraSetup()
    fun navigateBack()
    fun openPrivacyPolicy()
    fun setLoadingState(isLoading: Boolean)
    fun openTokioDetails()
    /**
     * The only member that returns a value. It hands back a CPConnectingTokioDialogFragment built
     * for the given non-null connection model.
     */
    fun createConnectingDialog(connectionModel: CPWifiConnectionModel): CPConnectingTokioDialogFragment
    fun showConnectedAlert()
    fun showAlternativeInfoDialog()
}
