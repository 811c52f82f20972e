/*
 * Navigation action that opens the display settings dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

interface ICPDelhiDisplaySettingsNavigator {
    fun showDisplayDialog()
}
