/*
 * Declares the navigation a zeroing profile list requests: creating, showing, renaming and
 * deleting profiles, instructions, errors, loading, and leaving.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

interface ICPShanghaiZeroingProfilesNavigator {

    fun showCreateProfile()

    fun showInstructions()

    fun showRenameDialog()

    fun showDeleteDialog()

    fun showProfileError(message: String)

    fun showFailedAlert()

    fun showLoadingDialog()

    fun dismissProfiles()

    fun showProfileList()

    fun showProfile(index: Int)

    fun renameProfile(name: String)

    fun popBackStack()

}
