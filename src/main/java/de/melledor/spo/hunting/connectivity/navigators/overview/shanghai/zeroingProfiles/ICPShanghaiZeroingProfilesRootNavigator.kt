/*
 * Declares navigation for Shanghai zeroing profiles: the list, one profile by index, renaming,
 * loading and info dialogs, and back-stack pops.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

/**
 * Navigation actions of CPShanghaiZeroingProfilesRootNavigator, as its screen and view model call them.
 */
interface ICPShanghaiZeroingProfilesRootNavigator {
    fun showNoticeInfo()
    fun showHelpInfo()
    fun showRenameFragment()
    fun showZeroingProfiles()
    fun showZeroingProfile(index: Int)
    fun popChildBackStack()
    fun popBackStack()
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun showInstructionDialog()
    fun showFailedAlert()
    fun showLoadingProfilesDialog()
    /**
     * The request code is a Long here, while the Shanghai settings navigator's dismissDialog takes
     * a String.
     */
    fun dismissDialog(requestCode: Long)
    fun showDemoNotice()
}
