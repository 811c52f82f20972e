package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

/**
 * Navigation actions of CPTokioZeroingProfilesRootNavigator, as its screen and view model call them.
 */
interface ICPTokioZeroingProfilesRootNavigator {
    fun navigateBack()
    fun popParentBackStack()
    fun showLoading()
    fun hideLoading()
    fun showLoader()
    fun dismissDialog(tag: Long)
    fun showInstructions()
    fun showDemoNotice()
    fun showFirstInfo()
    fun showSecondInfo()
    fun showProfiles()
    fun showProfile(id: Int)
    fun showRenameDialog()
}
