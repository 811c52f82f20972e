package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.settings

/**
 * Navigation actions of CPShanghaiSettingsNavigator, as its screen and view model call them.
 */
interface ICPShanghaiSettingsNavigator {
    fun showPixelRepairInstruction()
    fun showPixelRepairSuccess()
    fun showFactoryResetLoader()
    fun showPixelRepairCompletion()
    fun showPixelRepairFailure()
    fun showQuestionDialog()
    fun showLanguageDialog()
    fun dismissDialog(requestCode: String)
    fun closeScreen()
    fun showDemoNotice()
    fun showInfoDialog()
}
