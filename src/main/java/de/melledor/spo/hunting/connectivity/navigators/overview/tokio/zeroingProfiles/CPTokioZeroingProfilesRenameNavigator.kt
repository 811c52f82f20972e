/*
 * Backs the profile rename screen. confirmRename builds a yes/no question with request code 12300
 * and hands it, together with a fresh transaction, to BindingHelpers. The other methods forward to
 * the root navigator, mapping cancel to the profile list, save to showLoading and help to the
 * second info screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename.CPTokioZeroingProfilesRenameFragment
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject

class CPTokioZeroingProfilesRenameNavigator @Inject constructor(
    val fragment: CPTokioZeroingProfilesRenameFragment,
    private val rootNavigator: ICPTokioZeroingProfilesRootNavigator
) : ICPTokioZeroingProfilesRenameNavigator {

    override fun confirmRename() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dataModel = QuestionDataModel(
                R.string.cp_tokio_zeroing_profiles_rename_button,
                R.string.cp_rename_message,
                R.string.no,
                R.string.yes
            )

            val dialog = QuestionDialogFragment.newInstance(
                12300L,
                dataModel,
                false
            )
            // Adding the dialog is left entirely to BindingHelpers.addQuestionDialog; this method
            // itself never commits the transaction it began.
            BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, transaction, dialog)
        }
    }

    override fun navigateBack() {
        rootNavigator.navigateBack()
    }

    /**
     * Cancelling returns to the profile list rather than popping back.
     */
    override fun cancelRename() {
        rootNavigator.showProfiles()
    }

    override fun saveRename() {
        rootNavigator.showLoading()
    }

    override fun showRenameHelp() {
        rootNavigator.showSecondInfo()
    }

}
