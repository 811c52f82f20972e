/*
 * Shows a Tokio device's four zeroing profile slots and a backup row, and turns view-model command
 * results into navigation, snackbars and title changes. On view creation it binds the view model
 * and this handler, subscribes to each command's executing, success and error streams, wires the
 * slot clicks and, when the view model is not enabled, starts loading the backup. Slot taps go
 * through selectProfile, and dialog results come back through onAccepted, keyed by the companion's
 * dialog ids. The loaderDialog field is shared: a dialog branch opens it and the matching success
 * or error handler dismisses it.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfilesNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioZeroingProfilesBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.extensions.observeChanges
import de.melledor.spo.hunting.shared.extensions.showSnackbar
import de.melledor.spo.hunting.shared.extensions.subscribeSingle
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlin.ExperimentalUnsignedTypes

/**
 * Acts as its own binding handler and as the callback target for the apply, question and info
 * dialogs, so every dialog result lands in the methods below.
 */
@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesFragment : BaseFragment<FragmentConnectedProductsTokioZeroingProfilesBinding>(), HasAndroidInjector, CPTokioZeroingProfilesHandler, ZeroingProfilesApplyDialogCallback, ImageTextQuestionDialogCallback, InfoDialogCallback {

    //<editor-fold desc="Init" defaultstate="collapsed">
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Every screen change and dialog this fragment opens goes through this navigator.
     */
    @Inject lateinit var navigator: ICPTokioZeroingProfilesNavigator
    /**
     * Not private because ProfilesInitializationObserver reads it; it is only usable after
     * onAttach has injected it.
     */
    @Inject lateinit var viewModel: CPTokioZeroingProfilesViewModel
    //</editor-fold>

    var loaderDialog: LoaderDialogFragment? = null

    //<editor-fold desc="Implementations" defaultstate="collapsed">

    companion object {
        /**
         * onInfoDismissed acts only on this id.
         */
        private const val INFO_DIALOG_ID = 100666L

        /**
         * These ids select the branches of onAccepted; an id not listed there has no effect.
         */
        private const val APPLY_BACKUP_DIALOG_ID = 10004L
        private const val CANCEL_BACKUP_PROCESS_DIALOG_ID = 10005L
        private const val DELETE_PROFILES_DIALOG_ID = 10006L
        private const val APPLY_FEATURES_DIALOG_ID = 10007L
    }

    override fun getLayoutResId() = R.layout.fragment_connected_products_tokio_zeroing_profiles

    override fun getToolbarTitle(): String = getString(R.string.screen_cp_tokio_zeroing_profiles)

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so navigator and viewModel are set before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout variables are set before the subscriptions, so binding expressions can read
        // the view model and route clicks here.
        binding.viewModel = viewModel
        binding.handler = this

        // A lost connection leads to the instructions only when the view model is not enabled;
        // otherwise nothing happens.
        viewModel.isConnected.observeChanges { connected: Boolean ->
            if (!connected && !viewModel.isEnabled) {
                navigator.showInstructions()
            }
        }

        // The header's modified flag is set before the resource is published.
        viewModel.getBackupModelCommand.success.handleCommandResponse(activeStateDisposeBag) { item ->
            val backup = item
            binding.backupItemBinding.setProfileValue(backup.modified)
            viewModel.backupProfiles.set(Resource.Success(backup))
        }

        // The failure replaces whatever backupProfiles held before, so readers see an error
        // instead of stale data.
        viewModel.getBackupModelCommand.error.handleCommandResponse(activeStateDisposeBag) { throwable ->
            viewModel.backupProfiles.set(Resource.Error(throwable))
        }

        // Dismisses the loader that the CANCEL_BACKUP_PROCESS_DIALOG_ID branch opened, then
        // publishes the new backup and shows the restored snackbar.
        viewModel.createBackupCommand.success.handleCommandResponse(activeStateDisposeBag) { item ->
            val backup = item

            loaderDialog?.dismiss()
            viewModel.backupProfiles.set(Resource.Success(backup))
            showSnackbar(R.string.tokio_backup_restored_toast, R.drawable.ic_profile_cancel_snackbar, R.color.grey_backup)
        }

        // On failure backupProfiles keeps its previous value; only the loader is closed and the
        // error snackbar is shown.
        viewModel.createBackupCommand.error.handleCommandResponse(activeStateDisposeBag) { throwable ->
            loaderDialog?.dismiss()
            showSnackbar(R.string.profile_cancel_error_toast, R.drawable.ic_snackbar_error, R.color.red)
        }

        // The loading screen appears only in the Executing state and only when the view model is
        // not enabled; other states are ignored.
        viewModel.prepareToEditProfileCommand.executing.handleCommandResponse(activeStateDisposeBag) { state ->
            if (state == ActionState.Executing) {
                if (!viewModel.isEnabled) {
                    navigator.showLoading()
                }
            }
        }

        // The success value is the profile index: the view returns to the profiles view and then
        // opens that profile.
        viewModel.prepareToEditProfileCommand.success.handleCommandResponse(activeStateDisposeBag) { result ->
            val index = result

            navigator.showProfiles()
            navigator.showProfile(index)
        }

        viewModel.prepareToEditProfileCommand.error.handleCommandResponse(activeStateDisposeBag) { throwable ->
            navigator.showProfiles()

            // When the throwable has no localized message, an empty snackbar text is shown.
            showSnackbar(throwable.localizedMessage ?: "")
        }

        viewModel.selectActiveProfileCommand.executing.handleCommandResponse(activeStateDisposeBag) { state ->
            if (state == ActionState.Executing) {
                if (!viewModel.isEnabled) {
                    navigator.showLoading()
                }
            }
        }

        // The success result is the profile index.
        viewModel.selectActiveProfileCommand.success.handleCommandResponse(activeStateDisposeBag) { result ->
            val index = result

            navigator.showProfiles()
            // For index 2 the title becomes the name of row 2, a space, then the success text; the
            // error title below joins its two strings with no space.
            setTitleWithIcon(viewModel.getRowItem(index) + " " + getString(R.string.profile_select_success_msg), R.drawable.ic_profile_cancel_snackbar, R.color.grey_backup)
        }

        viewModel.selectActiveProfileCommand.error.handleCommandResponse(activeStateDisposeBag) { throwable ->
            navigator.showProfiles()
            setTitleWithIcon(getString(R.string.profile_cancel_button_title) + getString(R.string.profile_select_error_msg), R.drawable.ic_snackbar_error, R.color.red)
        }

        binding.backupItemBinding.rootLayout.setOnClickListener { onDismissed() }

        // The four slots map to zero-based indices 0 to 3.
        binding.mainItemBinding1.setClickListener { selectProfile(0) }
        binding.mainItemBinding2.setClickListener { selectProfile(1) }
        binding.mainItemBinding3.setClickListener { selectProfile(2) }
        binding.mainItemBinding4.setClickListener { selectProfile(3) }

        // The backup is loaded at once only when the view model is not enabled.
        if (!viewModel.isEnabled) {
            viewModel.getBackupModelCommand.execute(Unit)
        }

        // Adds the view model to disposeBag, the same bag that holds the applyBackup subscription.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onResume() {
        super.onResume()

        // On every resume, when not enabled, the profiles are closed and then reloaded.
        if (!viewModel.isEnabled) {
            viewModel.rootViewModel.closeZeroingProfiles()
                    .doFinally {
                        // reloadProfiles runs once the close has finished.
                        viewModel.rootViewModel.reloadProfiles().subscribeSingle()
                    }
                    .subscribeSingle()
        }
    }

    // callbacks

    // apply activates the chosen profile; the dialog reports its edit choice as cancel
    override fun onApplyClicked() {
        viewModel.selectActiveProfileCommand.execute(Unit)
    }

    override fun onCancelClicked() {
        viewModel.prepareToEditProfileCommand.execute(Unit)
    }

    override fun onDismissed() {

    }

    override fun onAccepted(id: Long) {
        // An id that matches no branch falls through this when with no effect.
        when (id) {
            APPLY_BACKUP_DIALOG_ID -> {
                navigator.hideLoading()
            }
            CANCEL_BACKUP_PROCESS_DIALOG_ID -> {
                // Stored so the createBackupCommand handlers can dismiss it when the command
                // finishes.
                loaderDialog = navigator.createLoaderDialog()
                viewModel.createBackupCommand.execute(Unit)
            }
            DELETE_PROFILES_DIALOG_ID -> {
                navigator.showDeleteDialog()
            }
            APPLY_FEATURES_DIALOG_ID -> {
                // Stored so the handlers below can dismiss it.
                loaderDialog = navigator.createProgressDialog()

                // Results are observed on the main thread because both paths touch the dialog and
                // the snackbar; the loader is dismissed on success and on error alike.
                viewModel.applyBackup()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        loaderDialog?.dismiss()
                    }, {
                        loaderDialog?.dismiss()
                        showSnackbar(R.string.profile_apply_error_toast, R.drawable.ic_snackbar_error, R.color.red)
                    })
                    .addToDisposeBag(disposeBag)
            }
        }
    }

    override fun onDismissed(id: Long) {

    }

    override fun onInfoDismissed(id: Long) {
        // Only the info dialog pops the back stack; other ids are ignored.
        if (id == INFO_DIALOG_ID) {
            navigator.popBackStack()
        }
    }

    override fun onZeroingProfileAdded() {
        navigator.showAbout()
    }

    override fun onZeroingProfileCopied() {
        navigator.showHelpInfo()
    }

    override fun onZeroingProfileDeleted() {
        // When not enabled the demo notice is shown; otherwise the create dialog opens.
        if (!viewModel.isEnabled) {
            navigator.showDemoNotice()
        }
        else {
            navigator.showCreateDialog()
        }
    }

    override fun onZeroingProfilesRefresh() {
        navigator.showRenameDialog()
    }

    /**
     * selectedIndex is set before the check in both cases. Example: tapping slot 1 while the
     * selected profile has index 1 starts the edit command; if the selected profile has index 0 or
     * no data, only the profile name is shown.
     */
    fun selectProfile(index: Int) {
        val profileName = viewModel.getRowItem(index)

        viewModel.selectedIndex = index

        val currentProfile = viewModel.selectedProfile.getFieldValue()?.data
        
        if (currentProfile == null || currentProfile.index != index) {
            navigator.showProfileName(profileName)
            return
        }

        viewModel.prepareToEditProfileCommand.execute(Unit)
    }

    fun showSnackbar(@StringRes string: Int, @DrawableRes icon: Int, @ColorRes backgroundColor: Int) {
        // When the icon drawable cannot be loaded, the method returns without showing a snackbar.
        binding.root.showSnackbar(getString(string), ContextCompat.getDrawable(requireContext(), icon) ?: return, backgroundColor, Snackbar.LENGTH_LONG)
    }

    //</editor-fold>
}
