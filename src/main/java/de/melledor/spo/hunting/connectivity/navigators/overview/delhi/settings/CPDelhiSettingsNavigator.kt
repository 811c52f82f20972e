/*
 * Shows the Delhi settings screen's status dialogs and confirmation questions, and forwards other
 * outcomes to the root navigator. Error, success and loader dialogs are created fresh and made
 * non-cancelable. Each is added to the fragment's child fragment manager with its own class name
 * as its tag, so dismissDialogByTag can close it by that name. Confirmations go through
 * showQuestionDialog, each with its own request code from CPDelhiSettingsNavigatorKt.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFactoryResetLoaderFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatMemoryLoaderFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFormatSuccessFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiResetErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiResetSuccessFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject

class CPDelhiSettingsNavigator @Inject constructor(
    val root: ICPOverviewDelhiRootNavigator,
    val fragment: CPDelhiSettingsFragment
) : ICPDelhiSettingsNavigator {

    override fun showRootMessage() {
        root.showSuccess()
    }

    override fun showFormatError() {
        CPDelhiFormatErrorFragment().let {
            // Not cancelable, so the back key or a touch outside cannot close it; it stays until
            // code dismisses it, for example through dismissDialogByTag with this class name.
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiFormatErrorFragment.getClassName()
            )
        }
    }

    override fun showResetError() {
        CPDelhiResetErrorFragment().let {
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiResetErrorFragment.getClassName()
            )
        }
    }

    override fun showFormatSuccess() {
        CPDelhiFormatSuccessFragment().let {
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiFormatSuccessFragment.getClassName()
            )
        }
    }

    /**
     * Loaders follow the same non-cancelable pattern, so whoever shows one has to dismiss it later
     * by its class-name tag.
     */
    override fun showFormatMemoryLoader() {
        CPDelhiFormatMemoryLoaderFragment().let {
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiFormatMemoryLoaderFragment.getClassName()
            )
        }
    }

    override fun showFactoryResetLoader() {
        CPDelhiFactoryResetLoaderFragment().let {
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiFactoryResetLoaderFragment.getClassName()
            )
        }
    }

    override fun showResetSuccess() {
        CPDelhiResetSuccessFragment().let {
            it.setCancelable(false)
            it.show(
                fragment.childFragmentManager,
                CPDelhiResetSuccessFragment.getClassName()
            )
        }
    }


    /**
     * Location errors go to the root with a raw resource rather than to a local dialog.
     */
    override fun showLocationError() {
        root.showError(R.raw.cp_delhi_location_error_info)
    }

    /**
     * Only routes to the root navigator's showWelcome.
     */
    override fun formatMemory() {
        root.showWelcome()
    }

    /**
     * Only routes to the root navigator's openWifiSettings.
     */
    override fun resetDevice() {
        root.openWifiSettings()
    }

    /**
     * The format, factory reset and reset confirmations share the OK and No labels. They differ in
     * message, reset also in title, and each carries its own request code.
     */
    override fun confirmFormat() {
        showQuestionDialog(
            REQUEST_DEVICE_FORMAT,
            QuestionDataModel(
                R.string.text_device_question_title,
                R.string.text_device_format_question_message,
                R.string.text_device_question_ok,
                R.string.text_device_question_no
            )
        )
    }

    override fun confirmFactoryReset() {
        showQuestionDialog(
            REQUEST_DEVICE_FACTORY_RESET,
            QuestionDataModel(
                R.string.text_device_question_title,
                R.string.text_device_reset_question_message,
                R.string.text_device_question_ok,
                R.string.text_device_question_no
            )
        )
    }

    override fun confirmReset() {
        showQuestionDialog(
            REQUEST_DEVICE_RESET,
            QuestionDataModel(
                R.string.text_device_reset_title,
                R.string.text_device_reset_message,
                R.string.text_device_question_ok,
                R.string.text_device_question_no
            )
        )
    }

    /**
     * Safe cast: nothing happens when no fragment has the tag or when the one found is not a
     * DialogFragment.
     */
    override fun dismissDialogByTag(tag: String) {
        (fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    /**
     * Builds the question dialog with false as its third argument. It is added through a new child
     * transaction only while the fragment is added; otherwise the request is dropped without
     * error.
     */
    fun showQuestionDialog(requestCode: Long, model: QuestionDataModel) {
        val dialog = QuestionDialogFragment.newInstance(requestCode, model, false)
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            BindingHelpers.addQuestionDialog(QuestionDialogFragment, transaction, dialog)
        }
    }
}
