/*
 * Declares the steps of renaming a zeroing profile: back, cancel, confirm, save and rename help.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

interface ICPTokioZeroingProfilesRenameNavigator {

    fun navigateBack()

    fun cancelRename()

    fun confirmRename()

    fun saveRename()

    fun showRenameHelp()
}
