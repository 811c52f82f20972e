/*
 * Routes the zeroing-profiles screens by running fragment transactions on the root fragment's
 * child manager. The profile list, single-profile and rename screens go into the main container,
 * and info pages go into the side container. Dialogs are added under string tags equal to their
 * numeric request codes, so dismissDialog can find them again from a Long. The parent manager is
 * used only to pop back out of the root and to host the demo notice. Most methods do nothing
 * unless the root fragment is added.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import android.os.Bundle

import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesInstructionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename.CPTokioZeroingProfilesRenameFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.dialogs.TransparentLoadingDialog
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.extensions.prepareTransaction
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * fragment supplies the child fragment manager, mainContainerId and sideContainerId that every
 * transaction below works on.
 */
class CPTokioZeroingProfilesRootNavigator(
    val fragment: CPTokioZeroingProfilesRootFragment,
    val rootNavigator: ICPRootNavigator
) : ICPTokioZeroingProfilesRootNavigator {


    /**
     * Pops the top entry of the root's child back stack, which returns from a profile or rename
     * screen to the screen that was under it.
     */
    override fun navigateBack() {
        if (fragment.isAdded) {
            val ft = fragment.childFragmentManager.beginTransaction()
            fragment.childFragmentManager.popBackStack()
            ft.commit()
        }
    }

    /**
     * Pops the back stack of the manager that holds the root fragment itself, leaving the
     * zeroing-profiles area; if that manager is null, nothing happens.
     */
    override fun popParentBackStack() {
        if (fragment.isAdded) {
            val ft = fragment.childFragmentManager.beginTransaction()
            fragment.fragmentManager?.popBackStack()
            ft.commit()
        }
    }

    /**
     * The dialog is tagged "12001", the same string that hideLoading derives from 12001L.
     */
    override fun showLoading() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                TransparentLoadingDialog().show(fragment.childFragmentManager, LoadingTag)
                it.commit()
            }
        }
    }

    override fun hideLoading() {
        // 12001L.toString() gives "12001", the LoadingTag that showLoading uses, so this closes
        // that dialog; if none is showing, nothing happens.
        dismissDialog(12001L)
    }

    override fun showLoader() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                val model = LoaderDialogDataModel(
                    titleRes = R.string.cp_general_message_loading_demo,
                    messageRes = R.string.cp_general_message_loading_demo_details,
                    buttonRes = R.string.cp_general_button_skip
                )
                val dialog = LoaderDialogFragment.newInstance(model)
                    .also {
                        // Back presses and outside taps cannot close it; it is tagged "10001", so
                        // dismissDialog(10001L) matches it.
                        it.isCancelable = false
                    }
                it.add(dialog, Loading)
                it.commit()
            }
        }
    }

    // Dialogs are tagged with their request code
    override fun dismissDialog(tag: Long) {
        // The as? cast yields null both when no fragment has the tag and when that fragment is not
        // a DialogFragment, and dismiss is then skipped.
        val dialog = fragment.childFragmentManager.findFragmentByTag(tag.toString()) as? DialogFragment
        dialog?.dismiss()
    }

    override fun showInstructions() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                val dialog = CPTokioZeroingProfilesInstructionDialog()
                // Any existing arguments bundle is kept and request code 10002 is added to it; the
                // tag "10002" matches this code, so dismissDialog(10002L) closes the dialog.
                val args = dialog.arguments ?: Bundle()
                args.putLong(CPTokioZeroingProfilesInstructionDialog.requestCodeKey, 10002)
                dialog.arguments = args
                it.add(dialog, "10002")
                it.commit()
            }
        }
    }

    override fun showDemoNotice() {
        // The notice goes into the parent's child manager, not the root's; if there is no parent
        // fragment, nothing is shown.
        fragment.parentFragment?.let { parent ->
            CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Tokio)
                .show(parent.childFragmentManager, CPDemoNoticeFragment.Companion.getClassName())
        }
    }

    override fun showFirstInfo() {
        showInfo(R.raw.cp_tokio_info_reticle_adjustment_general)
    }

    override fun showSecondInfo() {
        showInfo(R.raw.cp_tokio_info_reticle_adjustment_weapon_series)
    }

    override fun showProfiles() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                // No back stack entry is added, so back does not return to whatever the main
                // container held before.
                it.replace(
                    fragment.mainContainerId,
                    CPTokioZeroingProfilesFragment(),
                    null
                )
                it.commit()
            }
        }
    }

    override fun showProfile(id: Int) {
        // Committing after onSaveInstanceState throws IllegalStateException, so the call is
        // dropped while state is saved.
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.childFragmentManager.beginTransaction().let {
                if (!fragment.isStateSaved) {
                    val frg = CPTokioZeroingProfileFragment()
                    val args = Bundle()
                    // The id is handed to the profile fragment under the key
                    // "zeroing_profile_index".
                    args.putInt("zeroing_profile_index", id)
                    frg.arguments = args
                    it.prepareTransaction()
                    it.replace(
                        fragment.mainContainerId,
                        frg,
                        frg.getClassName()
                    )
                    // The entry is named after the class, and popping it through navigateBack
                    // brings back the previous main-container screen.
                    it.addToBackStack(frg.getClassName())
                }
                // This commits even when the inner check failed, in which case the transaction is
                // empty.
                it.commit()
            }
        }
    }

    /**
     * Follows the same guarded pattern as showProfile: it puts the rename screen into the main
     * container with a back stack entry, but passes no arguments.
     */
    override fun showRenameDialog() {
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.childFragmentManager.beginTransaction().let {
                if (!fragment.isStateSaved) {
                    val frg = CPTokioZeroingProfilesRenameFragment()
                    it.prepareTransaction()
                    it.replace(
                        fragment.mainContainerId,
                        frg,
                        frg.getClassName()
                    )
                    it.addToBackStack(frg.getClassName())
                }
                it.commit()
            }
        }
    }

    /**
     * Info pages open in the side container, sliding in from the right and sliding out to the
     * right on pop; the replacement itself is handed to BindingHelpers.replaceFragment together
     * with this transaction.
     */
    fun showInfo(@RawRes resId: Int) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().let {
                val fr = InfoFragment.newInstance(resId)
                it.setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )
                BindingHelpers.replaceFragment(fr, "it", fr, it, fragment.sideContainerId, fr, fr)
            }
        }
    }

    /**
     * Tags are request codes written as strings: LoadingTag pairs with the 12001L in hideLoading,
     * and Loading pairs with dismissDialog(10001L) for the loader dialog.
     */
    private companion object {
        private const val LoadingTag = "12001"
        private const val Loading = "10001"
    }
}
