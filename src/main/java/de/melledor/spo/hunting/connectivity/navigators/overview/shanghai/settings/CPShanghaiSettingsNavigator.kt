/*
 * Opens the settings screen's dialogs and closes the screen. Most dialogs go into the settings
 * fragment's child fragment manager. The pixel repair and info dialogs are tagged with their
 * request code as a string, so dismissDialog can later find them by that string. The demo notice
 * goes into the parent fragment's child manager instead. The language dialog is shown only when
 * the view model holds a current language.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.settings

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFactoryResetLoaderFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionFailDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionSuccessDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairInstructionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsLanguageDialog
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPShanghaiSettingsNavigator(private val fragment: CPShanghaiSettingsFragment) :
    ICPShanghaiSettingsNavigator {
    /**
     * Adds the dialog through a transaction instead of show(). Its tag "10003" equals its request
     * code, so dismissDialog("10003") removes it.
     */
    override fun showPixelRepairInstruction() {
        fragment.let {
            if (fragment.isAdded) {
                val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
                val requestCode = 10003L
                val dialogFragment = CPShanghaiPixelRepairInstructionDialog().apply {
                    // A freshly constructed dialog has no arguments, so a new Bundle is made here.
                    // Existing arguments would be kept and extended.
                    val args = if (arguments != null) requireNotNull(arguments) else Bundle()
                    // The request code goes under the dialog class's own key, so the dialog can
                    // read it back from its arguments.
                    args.putLong(CPShanghaiPixelRepairInstructionDialog.requestCodeKey, requestCode)
                    arguments = args
                }
                fragmentTransaction.add(
                    dialogFragment,
                    requestCode.toString()
                )
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Same pattern as the instruction dialog, with code and tag 10005 under the success dialog's
     * key.
     */
    override fun showPixelRepairSuccess() {
        fragment.let {
            if (fragment.isAdded) {
                val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
                val requestCode = 10005L
                val dialogFragment = CPShanghaiPixelRepairCompletionSuccessDialog().apply {
                    val args = if (arguments != null) requireNotNull(arguments) else Bundle()
                    args.putLong(CPShanghaiPixelRepairCompletionSuccessDialog.requestCodeKey, requestCode)
                    arguments = args
                }
                fragmentTransaction.add(
                    dialogFragment,
                    requestCode.toString()
                )
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Unlike the pixel repair methods, this one has no isAdded check. The fragment must be
     * attached, or childFragmentManager throws. The tag is the loader's class name.
     */
    override fun showFactoryResetLoader() {
        CPShanghaiFactoryResetLoaderFragment().show(
            fragment.childFragmentManager,
            CPShanghaiFactoryResetLoaderFragment.getClassName()
        )
    }

    /**
     * Same pattern, with code and tag 10004 under the completion dialog's key.
     */
    override fun showPixelRepairCompletion() {
        fragment.let {
            if (fragment.isAdded) {
                val fragmentTransaction = it.childFragmentManager.beginTransaction()
                val requestCode = 10004L
                val dialogFragment = CPShanghaiPixelRepairCompletionDialog().apply {
                    val args = if (arguments != null) requireNotNull(arguments) else Bundle()
                    args.putLong(CPShanghaiPixelRepairCompletionDialog.requestCodeKey, requestCode)
                    arguments = args
                }
                fragmentTransaction.add(
                    dialogFragment,
                    requestCode.toString()
                )
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Same pattern, with code and tag 10006. The four pixel repair codes 10003 to 10006 give each
     * dialog its own tag.
     */
    override fun showPixelRepairFailure() {
        fragment.let {
            if (fragment.isAdded) {
                val fragmentTransaction = it.childFragmentManager.beginTransaction()
                val requestCode = 10006L
                val dialogFragment = CPShanghaiPixelRepairCompletionFailDialog().apply {
                    val args = if (arguments != null) requireNotNull(arguments) else Bundle()
                    args.putLong(CPShanghaiPixelRepairCompletionFailDialog.requestCodeKey, requestCode)
                    arguments = args
                }
                fragmentTransaction.add(
                    dialogFragment,
                    requestCode.toString()
                )
                fragmentTransaction.commit()
            }
        }
    }

    override fun showQuestionDialog() {
        // String resources of the question dialog
        val message = QuestionDataModel(
            R.string.cp_shanghai_settings_question_title,
            R.string.cp_shanghai_settings_question_message,
            R.string.yes,
            R.string.no
        )
        // The dialog is tagged with this navigator's class name rather than "1001", so dismissing
        // it by tag needs that name.
        val requestCode = 1001L
        QuestionDialogFragment.newInstance(requestCode, message, false)
            .show(fragment.childFragmentManager, this.getClassName())
    }

    override fun showLanguageDialog() {
        // Reads the language from the view model's settings. If the field value, the settings or
        // the language is null, the method returns and no dialog is shown.
        val productType = fragment.viewModel.settingsAndProfiles.getFieldValue()?.settings?.language ?: return
        val dialogFragment = CPShanghaiSettingsLanguageDialog().apply {
            val args = if (arguments != null) requireNotNull(arguments) else Bundle()
            // The language value is passed under the key "shanghai_language", which the dialog
            // must read back with the same key.
            args.putSerializable("shanghai_language", productType)
            arguments = args
        }
        fragment.let {
            // A fragment that has not been added yet has a null tag, so this dialog is shown
            // untagged and dismissDialog cannot find it.
            dialogFragment.show(it.childFragmentManager, dialogFragment.tag)
        }
    }

    override fun dismissDialog(requestCode: String) {
        // Looks the tag up in the child manager only. If nothing is found, or the fragment is not
        // a DialogFragment, nothing happens. For example, "10004" dismisses the completion dialog.
        val messageDialogFragment: DialogFragment = fragment.childFragmentManager.findFragmentByTag(requestCode) as? DialogFragment ?: return
        messageDialogFragment.dismiss()
    }

    override fun closeScreen() {
        fragment.let {
            // Same as the remote control close. Only the back stack of the manager holding the
            // settings fragment is popped, and only while the fragment is added.
            if (fragment.isAdded) {
                val fragmentTransaction = it.childFragmentManager.beginTransaction()
                fragment.fragmentManager?.let { fm ->
                    fm.popBackStack()
                }
                fragmentTransaction.commit()
            }
        }
    }

    override fun showDemoNotice() {
        // The notice is placed in the parent's child manager, so it is not nested in the settings
        // fragment's own manager. Without a parent fragment, nothing is shown.
        val superFragment = fragment.parentFragment ?: return
        val demoFragment = CPDemoNoticeFragment.newInstance(productType = ConnectedProductDemoType.Shanghai)
        demoFragment.show(superFragment.childFragmentManager, CPDemoNoticeFragment.getClassName())
    }

    override fun showInfoDialog() {
        fragment.let {
            // String resources of the success popup
            val title = it.getString(R.string.cp_shanghai_settings_title)
            val message = it.getString(R.string.cp_shanghai_settings_message)
            val dialog = InfoDialogFragment.newInstance(
                MessageDataModel(
                    title,
                    message = message,
                    requestCode = 1002L
                )
            )

            // The tag "1002" matches the request code in the model, so dismissDialog("1002")
            // closes this popup.
            dialog.show(fragment.childFragmentManager, "1002")
        }
    }
}
