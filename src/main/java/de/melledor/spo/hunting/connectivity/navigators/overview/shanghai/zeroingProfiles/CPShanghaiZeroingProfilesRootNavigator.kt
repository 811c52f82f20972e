/*
 * Routes the zeroing profile screens and dialogs of the Shanghai overview through the child
 * fragment manager of one root fragment. Content screens replace the root's main container, and
 * info pages replace its side container. Dialogs are added without a container under tags equal to
 * their request codes, which is how dismissDialog finds them again. Most methods return early when
 * the root fragment is not added. showRenameFragment and showZeroingProfile also stop once its
 * state is saved. showDemoNotice is the exception: it shows through the parent fragment's manager
 * instead.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

import android.os.Bundle
import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesInstructionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile.CPShanghaiZeroingProfileFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename.CPShanghaiZeroingProfilesRenameFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.dialogs.TransparentLoadingDialog
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LoadingDataDialog
import de.melledor.spo.hunting.shared.dialogs.LoadingDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyTransactionDefaults
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class CPShanghaiZeroingProfilesRootNavigator(private val fragment: CPShanghaiZeroingProfilesRootFragment, private val rootNavigator: ICPRootNavigator) : ICPShanghaiZeroingProfilesRootNavigator {

    override fun showNoticeInfo() {
        showInfoFragment(R.raw.cp_shanghai_zeroing_profiles_notice)
    }

    override fun showHelpInfo() {
        showInfoFragment(R.raw.cp_shanghai_zeroing_profiles_help)
    }

    /**
     * Shows a raw-resource page in the side container with slide animations. The class name is
     * used as both tag and back-stack name, so Back removes the page again. showNoticeInfo and
     * showHelpInfo both go through here.
     */
    fun showInfoFragment(@RawRes rawResId: Int) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            InfoFragment.newInstance(rawResId).let {
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                replace(fragment.sideContainerId, it, it.getClassName())
                addToBackStack(it.getClassName())
            }
        }
    }

    override fun showRenameFragment() {
        // Committing after the state is saved throws, so the transaction is skipped then; the same
        // check is repeated inside the block.
        if (!fragment.isAdded || fragment.isStateSaved) return

        fragment.childFragmentManager.commit {
            if (!fragment.isStateSaved) {
                val renameFragment = CPShanghaiZeroingProfilesRenameFragment()
                applyTransactionDefaults()
                replace(fragment.mainContainerId, renameFragment, renameFragment.getClassName())
                addToBackStack(renameFragment.getClassName())
            }
        }
    }

    override fun showZeroingProfiles() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            // There is no back-stack entry and no tag, so this list becomes the base screen that
            // pushed screens pop back to.
            replace(fragment.mainContainerId, CPShanghaiZeroingProfilesFragment(), null)
        }
    }

    override fun showZeroingProfile(index: Int) {
        if (!fragment.isAdded || fragment.isStateSaved) return

        fragment.childFragmentManager.commit {
            if (!fragment.isStateSaved) {
                val profileFragment = CPShanghaiZeroingProfileFragment()
                profileFragment.arguments = Bundle().also {
                    // The index travels in the arguments under this key; for index 2 the bundle
                    // holds zeroing_profile_index = 2.
                    it.putInt("zeroing_profile_index", index)
                }
                applyTransactionDefaults()
                replace(fragment.mainContainerId, profileFragment, profileFragment.getClassName())
                addToBackStack(profileFragment.getClassName())
            }
        }
    }

    override fun popChildBackStack() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            // Pops the top entry of the root fragment's own child stack, such as a pushed profile
            // or rename screen.
            fragment.childFragmentManager.popBackStack()
        }
    }

    override fun popBackStack() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            // Pops the stack of the manager holding the root fragment itself, which leaves the
            // root screen; if that manager is null, nothing is popped.
            fragment.fragmentManager?.popBackStack()
        }
    }

    override fun showLoadingDialog() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            TransparentLoadingDialog().show(fragment.childFragmentManager, "12001")
        }
    }

    // The loading dialog is tagged with its request code 12001
    override fun dismissLoadingDialog() {
        dismissDialog(12001L)
    }

    override fun showInstructionDialog() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            val dialog = CPShanghaiZeroingProfilesInstructionDialog()
            // Any arguments the dialog already has are kept and extended rather than replaced.
            val arguments = dialog.arguments ?: Bundle()
            arguments.putLong(CPShanghaiZeroingProfilesInstructionDialog.requestCodeKey, 10002L)
            dialog.arguments = arguments
            // The request code doubles as the dialog tag
            add(dialog, 10002L.toString())
        }
    }

    override fun showFailedAlert() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            val infoData = MessageDataModel(message = fragment.getString(R.string.cp_password_changed_title), requestCode = 100068L)
            // Tag 100068 equals the request code in the model, so dismissDialog(100068L) finds
            // this alert.
            AlternativeInfoDialogFragment.newInstance(infoData).show(fragment.childFragmentManager, "100068")
        }
    }

    override fun showLoadingProfilesDialog() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.commit {
            val loadingData = LoadingDataModel(R.string.cp_shanghai_zeroing_profiles_loading_title,
                    fragment.resources.getString(R.string.cp_shanghai_zeroing_profiles_loading_message),
                    R.string.progress_loading,
                    R.string.cancel,
                    R.raw.cp_connecting_animation)
            val dialog = LoadingDataDialog()
            val arguments = dialog.arguments ?: Bundle()
            // The display model is passed as a JSON string under dataKey.
            arguments.putString(LoadingDataDialog.dataKey, GsonFactory.gson.toJson(loadingData, LoadingDataModel::class.java))
            dialog.arguments = arguments
            // This reads back the bundle just assigned, so the request code lands in the same
            // bundle as the JSON data.
            val requestArguments = dialog.arguments ?: Bundle()
            requestArguments.putLong(LoadingDataDialog.requestCodeKey, 10001L)
            dialog.arguments = requestArguments
            // The request code doubles as the dialog tag
            add(dialog, "10001")
        }
    }

    override fun dismissDialog(requestCode: Long) {
        // Looks the dialog up by the decimal text of requestCode: 10001L finds the tag "10001" set
        // in showLoadingProfilesDialog. A missing tag, or a fragment that is not a DialogFragment,
        // makes the cast null and the call does nothing.
        val dialog = fragment.childFragmentManager.findFragmentByTag(requestCode.toString()) as? DialogFragment
        dialog?.dismiss()
    }

    override fun showDemoNotice() {
        // Uses the parent's child manager, so no notice appears without a parent fragment; unlike
        // the other show methods, there is no isAdded check.
        fragment.parentFragment?.let {
            CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Shanghai).show(it.childFragmentManager, CPDemoNoticeFragment.getClassName())
        }
    }
}
