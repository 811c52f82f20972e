/*
 * Declares the saving, name-conflict, dismissal and back actions a rename screen requests.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

interface ICPShanghaiZeroingProfilesRenameNavigator {

    fun showSaving()

    fun popBackStack()

    fun dismissRenameDialog()

    fun showNameConflict()
}
