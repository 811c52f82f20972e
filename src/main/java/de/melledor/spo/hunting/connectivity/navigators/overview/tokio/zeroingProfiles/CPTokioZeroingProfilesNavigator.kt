/*
 * Backs the zeroing-profiles overview screen. Most navigation is forwarded to the shared root
 * navigator. Backup and restore confirmations are built as image-text questions and routed through
 * showImageTextQuestion, with request codes 10004 to 10007 that also become their tags. Two
 * factory methods create non-cancelable loader dialogs and return them, so the caller can keep a
 * reference and dismiss them later. Every dialog is added only while the fragment is attached.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesApplyDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialog
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

/**
 * Injected with the overview fragment, which hosts the dialogs, and the root navigator, which
 * handles navigation.
 */
class CPTokioZeroingProfilesNavigator @Inject constructor(
    val fragment: CPTokioZeroingProfilesFragment,
    private val rootNavigator: ICPTokioZeroingProfilesRootNavigator
) : ICPTokioZeroingProfilesNavigator {

    override fun showDemoNotice() {
        rootNavigator.showDemoNotice()
    }

    override fun showProfiles() {
        rootNavigator.showProfiles()
    }

    override fun showLoading() {
        rootNavigator.showLoading()
    }

    /**
     * Maps popping the back stack onto the root navigator's navigateBack.
     */
    override fun popBackStack() {
        rootNavigator.navigateBack()
    }

    override fun showProfile(position: Int) {
        rootNavigator.showProfile(position)
    }

    /**
     * Help maps to the root navigator's first info screen, while showAbout maps to its second.
     */
    override fun showHelpInfo() {
        rootNavigator.showFirstInfo()
    }

    override fun showRenameDialog() {
        rootNavigator.showRenameDialog()
    }

    override fun showAbout() {
        rootNavigator.showSecondInfo()
    }


    /**
     * Despite its name, this asks the backup question (OK or cancel) with request code 10007.
     */
    override fun hideLoading() {
        // Create
        val text = fragment.resources.getString(R.string.cp_tokio_zeroing_profiles_backup_text)
        val dataModel = ImageTextQuestionDataModel(
            R.string.cp_tokio_zeroing_profiles_backup_title,
            text,
            R.string.ok,
            R.string.cancel,
            R.drawable.ic_dialog_zeroing_profiles_backup
        )
        showImageTextQuestion(dataModel, 10007L)
    }

    /**
     * Asks the restore question, using the alternative restore text, with request code 10005.
     */
    override fun showDeleteDialog() {
        // Create
        val text = fragment.resources.getString(R.string.cp_tokio_zeroing_profiles_restore_text_alt)
        val dataModel = ImageTextQuestionDataModel(
            R.string.cp_tokio_zeroing_profiles_restore_title,
            text,
            R.string.ok,
            R.string.cancel,
            R.drawable.ic_dialog_zeroing_profiles_restore
        )
        showImageTextQuestion(dataModel, 10005L)
    }

    /**
     * Builds the restore loader dialog. The dialog is returned even when the fragment is not
     * added, in which case it was never shown.
     */
    override fun createLoaderDialog(): LoaderDialogFragment {
        // Create
        val dataModel = LoaderDialogDataModel(
            R.string.cp_tokio_zeroing_profiles_restore_button,
            R.drawable.ic_dialog_zeroing_profiles_restore_loading,
            R.string.cp_tokio_zeroing_profiles_restore_cancel
        )
        val dialog = LoaderDialogFragment.newInstance(dataModel)
        dialog.isCancelable = false
        // Show
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // Adding through a transaction with no container attaches the dialog without calling
            // show. Both loader methods use this same class-name tag.
            transaction.add(dialog, LoaderDialogFragment.Companion.getClassName())
            transaction.commit()
        }
        return dialog
    }

    /**
     * Same flow as createLoaderDialog, but with the backup texts and image.
     */
    override fun createProgressDialog(): LoaderDialogFragment {
        val dataModel = LoaderDialogDataModel(
            R.string.cp_tokio_zeroing_profiles_backup_button,
            R.drawable.ic_dialog_zeroing_profiles_backup,
            R.string.cp_tokio_zeroing_profiles_backup_cancel
        )
        val dialog = LoaderDialogFragment.newInstance(dataModel)
        dialog.isCancelable = false
        // Show
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            transaction.add(dialog, LoaderDialogFragment.Companion.getClassName())
            transaction.commit()
        }
        return dialog
    }

    /**
     * Shows an info dialog with request code 100666 and reports its result directly to the
     * overview fragment, which is set as the callback.
     */
    override fun showInstructions() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dataModel = MessageDataModel(requestCode = 100666L, message = fragment.getString(R.string.cp_password_changed_title))
            val dialog = AlternativeInfoDialogFragment.newInstance(dataModel)
            dialog.callback = fragment
            dialog.show(fragment.childFragmentManager, "100666")
            transaction.commit()
        }
    }

    /**
     * Opens the apply dialog and passes the profile text as JSON, so a value such as Alpha arrives
     * as the quoted string "Alpha" and must be parsed back with Gson rather than read raw.
     */
    override fun showProfileName(profile: String) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dialog = CPTokioZeroingProfilesApplyDialog()
            val arguments = dialog.arguments ?: Bundle()
            arguments.putString(
                CPTokioZeroingProfilesApplyDialog.dataKey,
                GsonFactory.gson.toJson(profile, String::class.java)
            )
            dialog.arguments = arguments
            dialog.show(fragment.childFragmentManager, CPTokioZeroingProfilesApplyDialog.Companion.getClassName())
            transaction.commit()
        }
    }

    /**
     * Inserts backupDate into the restore format text, but shows it under the backup title and
     * image with request code 10006.
     */
    override fun showErrorMessage(backupDate: String) {
        val text = String.format(fragment.resources.getString(R.string.cp_tokio_zeroing_profiles_restore_format), backupDate)
        val dataModel = ImageTextQuestionDataModel(
            R.string.cp_tokio_zeroing_profiles_backup_title,
            text,
            R.string.ok,
            R.string.cancel,
            R.drawable.ic_dialog_zeroing_profiles_backup
        )
        showImageTextQuestion(dataModel, 10006L)
    }

    /**
     * Asks the restore question, using the standard restore text, with request code 10004.
     */
    override fun showCreateDialog() {
        // Create
        val text = fragment.resources.getString(R.string.cp_tokio_zeroing_profiles_restore_text)
        val dataModel = ImageTextQuestionDataModel(
            R.string.cp_tokio_zeroing_profiles_restore_title,
            text,
            R.string.ok,
            R.string.cancel,
            R.drawable.ic_dialog_zeroing_profiles_restore
        )
        showImageTextQuestion(dataModel, 10004L)
    }

    /**
     * Shared by the four question methods. The Long is both the dialog's request code and, as
     * decimal text, its tag, so 10006L is shown under "10006". These dialogs stay cancelable.
     */
    fun showImageTextQuestion(dataModel: ImageTextQuestionDataModel, tag: Long) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val dialog = ImageTextQuestionDialog.newInstance(dataModel, tag)
            dialog.show(fragment.childFragmentManager, "$tag")
            transaction.commit()
        }
    }

}
