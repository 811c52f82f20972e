/*
 * Backs a single zeroing-profile screen by opening dialogs on the fragment's child fragment
 * manager or forwarding navigation to the shared root navigator. Each dialog method first checks
 * that the fragment is added, builds a data model from string and drawable resources, and shows
 * the dialog under a request code whose decimal text is also used as the fragment tag. The one
 * exception is the message dialog, which has a fixed tag. The fragment's own code uses those
 * request codes to tell the answers apart. The forwarding methods pass straight through without
 * any checks.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioScopeAlignmentDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import kotlin.ExperimentalUnsignedTypes

/**
 * Holds the fragment whose child fragment manager hosts every dialog, plus the root navigator that
 * performs all screen-level navigation.
 */
@ExperimentalUnsignedTypes
class CPTokioZeroingProfileNavigator(
    val fragment: CPTokioZeroingProfileFragment,
    private val rootNavigator: ICPTokioZeroingProfilesRootNavigator
) : ICPTokioZeroingProfileNavigator {
    /**
     * Despite its name, this opens the sharing question dialog with request code 11007 and tag
     * "11007"; when the fragment is not added, nothing happens.
     */
    override fun showLoading() {
        // childFragmentManager and getString both need an attached fragment and throw
        // IllegalStateException otherwise, so every dialog method is guarded this way.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // Create
            val dataModel = QuestionDataModel(
                R.string.sharing_question_title,
                R.string.sharing_question_message,
                R.string.sharing_accept,
                R.string.sharing_deny
            )

            val dialog = QuestionDialogFragment.newInstance(
                11007L,
                dataModel,
                false
            )

            dialog.show(fragment.childFragmentManager, "11007")
            transaction.commit()
        }
    }

    /**
     * Opens the scope alignment dialog with request code 11010 and tag "11010", and makes it
     * non-cancelable so it can only be closed through its own buttons.
     */
    override fun deleteProfile() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dialog = CPTokioScopeAlignmentDialog()
            // Falls back to a new Bundle when the dialog has no arguments yet, so the request code
            // always has somewhere to go.
            val arguments = dialog.arguments ?: Bundle()
            arguments.putLong(CPTokioScopeAlignmentDialog.requestCodeKey, 11010L)
            dialog.arguments = arguments
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, "11010")
            transaction.commit()
        }
    }

    /**
     * Forwards to the root navigator's hideLoading.
     */
    override fun hideLoading() {
        rootNavigator.hideLoading()
    }

    override fun navigateBack() {
        rootNavigator.navigateBack()
    }

    /**
     * Forwards to the root navigator's demo notice.
     */
    override fun showHelp() {
        rootNavigator.showDemoNotice()
    }

    /**
     * Forwards to the root navigator's profile list.
     */
    override fun showDetails() {
        rootNavigator.showProfiles()
    }

    /**
     * Shows the delete-profile question (delete or keep) with request code 11011, naming the
     * profile by its position and name.
     */
    override fun editProfile(position: Int, profileName: String) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            // Position and name fill the format's placeholders in that order, so position 2 with
            // name "Range A" yields text containing both; String.format uses the default locale.
            val text = String.format(fragment.getString(R.string.cp_tokio_zeroing_profile_delete_format), position, profileName)
            val dataModel = ImageTextQuestionDataModel(
                R.string.cp_tokio_zeroing_profile_delete_title,
                text,
                R.string.cp_zeroing_profile_delete,
                R.string.cp_zeroing_profile_keep,
                R.drawable.ic_dialog_zeroing_profile
            )
            val dialog = ImageTextQuestionDialog.newInstance(dataModel, 11011L)
            dialog.isCancelable = false

            dialog.show(fragment.childFragmentManager, "11011")
            transaction.commit()
        }
    }

    /**
     * Shows the apply-profile question (apply or cancel) with request code 11001, using the same
     * position-and-name text scheme as editProfile.
     */
    override fun saveProfile(position: Int, profileName: String) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val text = String.format(fragment.getString(R.string.cp_tokio_zeroing_profile_apply_format), position, profileName)
            val dataModel = ImageTextQuestionDataModel(
                R.string.cp_zeroing_profile_apply_title,
                text,
                R.string.cp_zeroing_profile_apply,
                R.string.cancel,
                R.drawable.ic_dialog_zeroing_profile
            )

            val dialog = ImageTextQuestionDialog.newInstance(dataModel, 11001L)
            dialog.isCancelable = false

            dialog.show(fragment.childFragmentManager, "11001")
            transaction.commit()
        }
    }

    /**
     * Forwards to the root navigator's showLoading, not to any instructions screen.
     */
    override fun showInstructions() {
        rootNavigator.showLoading()
    }

    /**
     * Shows an info dialog with the resolved message; request code 11003 travels inside the data
     * model, while the tag stays fixed as "image_shift_error_tag".
     */
    override fun showMessage(messageRes: Int) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dataModel = MessageDataModel(requestCode = 11003L, message = fragment.getString(messageRes))
            val dialog = InfoDialogFragment.newInstance(dataModel)
            dialog.show(fragment.childFragmentManager, "image_shift_error_tag")
            transaction.commit()
        }
    }

}
