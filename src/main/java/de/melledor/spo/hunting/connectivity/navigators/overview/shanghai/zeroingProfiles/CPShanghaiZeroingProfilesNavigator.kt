/*
 * Drives the zeroing-profile list screen. It opens the apply dialog with the profile passed as
 * JSON, shows backup and restore confirmation questions, and forwards everything else to the root
 * navigator. All confirmations go through showImageTextQuestion, which uses the request code both
 * for the dialog's result and as its fragment tag, so each of 10004 to 10007 identifies one
 * question. Dialogs appear only while the fragment is attached; otherwise the call does nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesApplyDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialog
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

/**
 * Built by the injector, which must be able to supply both the list fragment and a root navigator.
 */
class CPShanghaiZeroingProfilesNavigator @Inject constructor(val fragment: CPShanghaiZeroingProfilesFragment, val rootNavigator: ICPShanghaiZeroingProfilesRootNavigator) :
    ICPShanghaiZeroingProfilesNavigator {

    override fun renameProfile(profile: String) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                CPShanghaiZeroingProfilesApplyDialog().apply {
                    // A freshly constructed dialog has no arguments, so a new Bundle is created,
                    // and it is set before show so it is in place when the dialog is created.
                    arguments = (arguments ?: Bundle()).apply {
                        // Gson encodes the String as a JSON string literal, so a profile named
                        // Deer is stored as "Deer" with the quotes. Reading it back as plain text
                        // would keep them.
                        putString(CPShanghaiZeroingProfilesApplyDialog.argumentKey, GsonFactory.gson.toJson(profile, String::class.java))
                    }
                }.show(fragment.childFragmentManager, CPShanghaiZeroingProfilesApplyDialog.getClassName())
            }.commit()
        }
    }

    /**
     * Shared by the confirmation methods below. For request code 10005 the dialog is shown under
     * the tag "10005", so a later lookup by that code's string finds it.
     */
    fun showImageTextQuestion(model: ImageTextQuestionDataModel, requestCode: Long) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                ImageTextQuestionDialog.newInstance(
                    data = model,
                    requestCode = requestCode
                )
                    .show(
                        fragment.childFragmentManager,
                        requestCode.toString()
                    )
            }.commit()
        }
    }

    override fun showProfileList() {
        rootNavigator.showDemoNotice()
    }

    override fun dismissProfiles() {
        rootNavigator.dismissLoadingDialog()
    }

    override fun popBackStack() {
        rootNavigator.showLoadingDialog()
    }

    override fun showProfile(index: Int) {
        rootNavigator.showZeroingProfile(index)
    }

    override fun showInstructions() {
        rootNavigator.showInstructionDialog()
    }

    override fun showRenameDialog() {
        rootNavigator.showRenameFragment()
    }

    override fun showLoadingDialog() {
        // Confirmation to overwrite a backup, request code 10005. The message is resolved to a
        // String here, while the title and buttons stay as resource ids.
        showImageTextQuestion(
            ImageTextQuestionDataModel(
                R.string.cp_shanghai_zeroing_profiles_backup_title,
                fragment.resources.getString(R.string.cp_shanghai_zeroing_profiles_backup_overwrite_question),
                R.string.ok,
                R.string.cancel,
                R.drawable.ic_dialog_zeroing_profiles_restore
            ),
            10005
        )
    }

    override fun showFailedAlert() {
        rootNavigator.showFailedAlert()
    }

    override fun showProfileError(backupDate: String) {
        // The backup date is inserted into the message's format placeholder exactly as given, with
        // no date formatting here; request code 10006.
        showImageTextQuestion(
            ImageTextQuestionDataModel(
                R.string.cp_shanghai_zeroing_profiles_restore_title,
                String.format(
                    fragment.resources.getString(R.string.cp_shanghai_zeroing_profiles_message),
                    backupDate
                ),
                R.string.ok,
                R.string.cancel,
                R.drawable.ic_dialog_zeroing_profiles_backup
            ),
            10006
        )
    }

    override fun showCreateProfile() {
        // Confirmation to create a backup, request code 10004.
        showImageTextQuestion(
            ImageTextQuestionDataModel(
                R.string.cp_shanghai_zeroing_profiles_backup_title,
                fragment.resources.getString(R.string.cp_shanghai_zeroing_profiles_backup_question),
                R.string.ok,
                R.string.cancel,
                R.drawable.ic_dialog_zeroing_profiles_restore
            ),
            10004
        )
    }

    override fun showDeleteDialog() {
        // Confirmation to restore, request code 10007.
        showImageTextQuestion(
            ImageTextQuestionDataModel(
                R.string.cp_shanghai_zeroing_profiles_restore_title,
                fragment.resources.getString(R.string.cp_shanghai_zeroing_profiles_restore_question),
                R.string.ok,
                R.string.cancel,
                R.drawable.ic_dialog_zeroing_profiles_backup
            ),
            10007
        )
    }
}
