package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

/**
 * Navigation actions of CPDelhiSettingsNavigator, as its screen and view model call them.
 */
interface ICPDelhiSettingsNavigator {
    fun showRootMessage()
    fun showFormatError()
    fun showResetError()
    fun showFormatSuccess()
    fun showFormatMemoryLoader()
    fun showFactoryResetLoader()
    fun showResetSuccess()
    fun showLocationError()
    fun formatMemory()
    fun resetDevice()
    fun confirmFormat()
    fun confirmFactoryReset()
    fun confirmReset()
    fun dismissDialogByTag(tag: String)
}
