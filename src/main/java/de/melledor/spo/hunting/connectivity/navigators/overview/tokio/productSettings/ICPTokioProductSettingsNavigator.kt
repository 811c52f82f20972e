/*
 * Declares the Tokio product settings navigator's calls. These cover pickers for date, time,
 * language, magnification and timers, help pages, the adjustable, question and error dialogs,
 * loaders, and the not-connected notice shown and hidden in pairs.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings

import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment

/**
 * Navigation actions of CPTokioProductSettingsNavigator, as its screen and view model call them.
 */
interface ICPTokioProductSettingsNavigator {
    fun navigateToHelpPage()
    fun navigateToHelpTopic()
    fun showAdjustableAltDialog()
    fun showAdjustableAltDialogSecond()
    fun showDatePicker()
    fun showRetryQuestion()
    fun showPixelRepairCheckbox()
    fun showManualCalibrationCheckbox()
    fun showTimeFormatPicker()
    fun showAutoOffTimerPicker()
    fun showTimePicker()
    /**
     * showLoaderDialog and showLoaderDialogAlt are the only members here that return a value. Each
     * returns a LoaderDialogFragment, which gives the caller the fragment itself.
     */
    fun showLoaderDialog(): LoaderDialogFragment
    fun showLoaderDialogAlt(): LoaderDialogFragment
    fun showLoadingAdjustable()
    fun showLoadingAdjustableAlt()
    fun showLanguagePicker()
    fun showMagnificationPicker()
    fun showIconOptimizationPicker()
    fun showAdjustableDialog()
    fun saveCurrentDateTime()
    fun dismissQuestionDialog()
    fun showSettingsErrorDialog()
    fun showSettingsErrorMessage()
    fun showProductLoadError()
    fun showDateErrorInfo()
    fun navigateToDemoProduct()
    fun popDialogBackStack()
    fun showResetQuestion()
    /**
     * Paired with hideNotConnected, so calls to the two are expected to alternate.
     */
    fun showNotConnected()
    fun hideNotConnected()
}
