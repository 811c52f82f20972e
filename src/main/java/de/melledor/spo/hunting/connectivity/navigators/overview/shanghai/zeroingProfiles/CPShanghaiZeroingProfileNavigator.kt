/*
 * Turns events from a single zeroing-profile screen into dialogs hosted in that fragment's child
 * fragment manager, or hands them to the root navigator. Most question dialogs use their request
 * code as a string tag, which lets dismissDialog find and close them locally before falling back
 * to the root. Every method that shows a dialog checks isAdded first, so a call made while the
 * fragment is detached shows nothing. Going back, the demo notice and the loading dialog are
 * forwarded unchanged.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.CPShanghaiZeroingProfileFragment
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfileNavigator(val fragment: CPShanghaiZeroingProfileFragment, val rootNavigator: ICPShanghaiZeroingProfilesRootNavigator) : ICPShanghaiZeroingProfileNavigator {

    override fun showLoadingDialog() {
        // childFragmentManager and getString need the fragment attached to a host, so this check
        // keeps them from throwing; when detached, the call does nothing.
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                // The tag "11007" matches the request code, so dismissDialog(11007) closes this
                // dialog locally.
                QuestionDialogFragment.newInstance(
                    11007L, QuestionDataModel(
                        R.string.sharing_question_title,
                        R.string.sharing_question_message,
                        R.string.sharing_accept,
                        R.string.sharing_deny
                    ), false
                ).show(fragment.childFragmentManager, "11007")
            }.commit()
        }
    }

    override fun popBackStack() {
        rootNavigator.popBackStack()
    }

    override fun showDemoNotice() {
        rootNavigator.showDemoNotice()
    }

    override fun dismissLoadingDialog() {
        rootNavigator.dismissLoadingDialog()
    }

    override fun dismissDialog(requestCode: Long) {
       // Dismiss a dialog shown by this fragment, otherwise let the root navigator handle it
       val isHandledLocally = fragment.childFragmentManager.findFragmentByTag(requestCode.toString()) as? DialogFragment
       // dismiss() returns Unit, so the elvis branch runs only when no DialogFragment carries the
       // tag. For example, request code 11001 finds the apply dialog shown by showToast, while an
       // unknown code is passed on to the root navigator.
       isHandledLocally?.dismiss() ?: rootNavigator.dismissDialog(requestCode)
    }

    override fun showInstructionDialog() {
        // Delegates to the root navigator's loading dialog rather than showing anything in this
        // fragment.
        rootNavigator.showLoadingDialog()
    }

    override fun showErrorMessage(@StringRes messageRes: Int) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                // Tagged "image_shift_error_tag" rather than its request code 11003, so
                // dismissDialog(11003) finds nothing locally and goes to the root navigator.
                InfoDialogFragment.newInstance(MessageDataModel(message = fragment.getString(messageRes), requestCode = 11003))
                        .show(
                            fragment.childFragmentManager,
                            "image_shift_error_tag"
                        )
            }.commit()
        }
    }

    override fun showToast(profileName: String) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                // Asks whether to apply the named profile; the resource string is a format
                // pattern, so a name such as Deer fills its placeholder. Request code and tag are
                // both 11001.
                ImageTextQuestionDialog.newInstance(
                    ImageTextQuestionDataModel(
                        R.string.cp_zeroing_profile_apply_title,
                        String.format(fragment.getString(R.string.cp_zeroing_profile_apply_question), profileName),
                        R.string.cp_zeroing_profile_apply,
                        R.string.cancel,
                        R.drawable.ic_dialog_zeroing_profile
                    ),
                    11001
                ).show(
                    fragment.childFragmentManager,
                    "11001"
                )
            }.commit()
        }
    }

    override fun showTitledMessage(profileName: String) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                // Same title and icon as the apply question, but with delete wording and
                // delete/keep buttons; request code and tag 11002 let dismissDialog close it.
                ImageTextQuestionDialog.newInstance(
                    ImageTextQuestionDataModel(
                        R.string.cp_zeroing_profile_apply_title,
                        String.format(fragment.getString(R.string.cp_zeroing_profile_delete_question), profileName),
                        R.string.cp_zeroing_profile_delete,
                        R.string.cp_zeroing_profile_keep,
                        R.drawable.ic_dialog_zeroing_profile
                    ),
                    11002
                ).show(
                    fragment.childFragmentManager,
                    "11002"
                )
            }.commit()
        }
    }
}
