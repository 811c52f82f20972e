package de.melledor.spo.hunting.settings.navigation

import android.content.Context

interface ISettingsNavigator {
    fun openTutorial()
    fun openDeleteAccount()
    fun openLicenses()
    fun openUrl(context: Context, url: String)
    fun showLanguageInfo()
    fun openResetPassword()
    fun showDayNightModeDialog()
    fun showUnitSystemDialog()
    fun showLanguageDialog()
    /** Back to the login screen once the session has ended. */
    fun navigateToLogout()
}
