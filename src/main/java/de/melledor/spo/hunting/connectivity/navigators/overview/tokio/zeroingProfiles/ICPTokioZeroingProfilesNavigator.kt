/*
 * Declares the navigation the zeroing profiles list needs: back, loading and error display, help
 * and about screens, the demo notice, methods returning loader and progress dialogs, and opening,
 * creating, deleting or renaming profiles.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment

interface ICPTokioZeroingProfilesNavigator {

    fun popBackStack()

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(message: String)

    fun showHelpInfo()

    fun showAbout()

    fun showInstructions()

    fun showDemoNotice()

    fun showProfileName(name: String)

    fun createLoaderDialog(): LoaderDialogFragment

    fun createProgressDialog(): LoaderDialogFragment

    fun showProfiles()

    fun showCreateDialog()

    fun showDeleteDialog()

    fun showProfile(id: Int)

    fun showRenameDialog()
}
