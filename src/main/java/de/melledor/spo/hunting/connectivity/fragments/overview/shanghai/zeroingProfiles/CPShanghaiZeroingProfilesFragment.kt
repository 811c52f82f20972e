/*
 * Drives the Shanghai zeroing-profiles screen, which shows four profile rows and one backup entry.
 * Dagger fills the navigator and view model in onAttach. onViewCreated then subscribes to the
 * success, error and executing streams of the view model's fetch, export, select and remove
 * commands, binds the view, wires the click listeners and starts the backup fetch. Dialog results
 * come back through the callback methods, which turn a dialog id into a command, a navigator step
 * or a backup apply. The result handlers call navigator.dismissProfiles, update usage counters and
 * show a snackbar or title with an icon.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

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
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles.ICPShanghaiZeroingProfilesNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiZeroingProfilesBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ShanghaiTrackingEvent
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.bindCommand
import de.melledor.spo.hunting.shared.extensions.showTextWithIcon
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Acts as the callback target for both the image-text question dialog and the apply dialog, so
 * every dialog outcome on this screen returns through the methods below.
 */
@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesFragment :
    BaseFragment<FragmentConnectedProductsShanghaiZeroingProfilesBinding>(),
    HasAndroidInjector,
    ImageTextQuestionDialogCallback,
    ZeroingProfilesApplyDialogCallback {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPShanghaiZeroingProfilesNavigator

    @Inject
    lateinit var viewModel: CPShanghaiZeroingProfilesViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_shanghai_zeroing_profiles

    /**
     * Confirming the apply dialog hands removeCommand to bindCommand; its executing, success and
     * error streams are handled in onViewCreated.
     */
    override fun onApply() {
        bindCommand(viewModel.removeCommand)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any
        // base-class attach logic or later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    override fun onDismissed(id: Long) {
    }

    override fun onAccepted(id: Long) {

        // The id tells which dialog was confirmed.
        if (id == 10003L) {
            // Id 10003 re-runs selectCommand; its executing handler pops the back stack, and its
            // success handler opens the profile at the emitted position.
            viewModel.selectCommand.execute(Unit)
        }
        else if (id == 10004L) {
            navigator.showLoadingDialog()
        }
        else if (id == 10005L) {
            navigator.popBackStack()
            // The loading dialog shows before the backup starts; the result handlers dismiss it.
            bindCommand(viewModel.exportBackupCommand)
        }
        else if (id == 10006L) {
            navigator.showDeleteDialog()
        }
        else if (id == 10007L) {
            // Only failure gets feedback here; the success callback is empty, and the subscription
            // is stored in disposeBag so it is released with the fragment.
            viewModel.applyBackup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    showMessage(R.string.cp_shanghai_zeroing_profile_export_error_hint, R.drawable.ic_state_error, R.color.color_fb6664)
                })
                .addToDisposeBag(disposeBag)
        }
    }

    override fun onClose() {
    }

    override fun onDiscard() {
        // Discarding runs the same selectCommand as dialog id 10003.
        viewModel.selectCommand.execute(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.cp_shanghai_zeroing_profiles_title)

    }

    fun showMessage(@StringRes textRes: Int, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        val text = getString(textRes)
        val icon = ContextCompat.getDrawable(requireContext(), iconRes)

        // If the drawable cannot be resolved, no message is shown at all rather than text without
        // an icon.
        icon?: return

        binding.root.showTextWithIcon(text, icon, colorRes, Snackbar.LENGTH_LONG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers are attached through activeStateDisposeBag before the fetch is started at the
        // end of this method.
        viewModel.fetchBackupCommand.success
            .handleCommandResponse(activeStateDisposeBag) { response ->
                binding.backupItem.setTimestamp(response?.modified)

                viewModel.backupResource.set(Resource.Success(response))
                viewModel.trackingCache.apply {
                    // The stored counter is raised by one before tracking, so a count of 2 sends
                    // an event with 3 and then stores 3.
                    val frequency = applyBackupZeroingProfiles + 1

                    ShanghaiTrackingEvent.FrequencyOfApplyBackupZeroingProfiles(frequency)
                        .also { viewModel.analyticsProvider.trackEventWithParams(it) }

                    applyBackupZeroingProfiles = frequency
                }
            }

        viewModel.fetchBackupCommand.error
            .handleCommandResponse(activeStateDisposeBag) { error ->
                viewModel.backupResource.set(Resource.Error(error))
            }

        viewModel.exportBackupCommand.success
            .handleCommandResponse(activeStateDisposeBag) { response->
                navigator.dismissProfiles()
                viewModel.backupResource.set(Resource.Success(response))
                viewModel.trackingCache.apply {
                    // Same counting as for applied backups, e.g. 0 becomes 1 on the first
                    // successful export.
                    val frequency = backupZeroingProfiles + 1

                    ShanghaiTrackingEvent.FrequencyOfBackupZeroingProfiles(frequency)
                        .also { viewModel.analyticsProvider.trackEventWithParams(it) }

                    backupZeroingProfiles = frequency
                }
                showMessage(R.string.cp_shanghai_zeroing_profile_create_success_hint, R.drawable.ic_hint, R.color.color_4c85fb)
            }

        viewModel.exportBackupCommand.error
            .handleCommandResponse(activeStateDisposeBag) {
                // Both export outcomes call dismissProfiles; only the message differs.
                navigator.dismissProfiles()
                showMessage(R.string.cp_shanghai_zeroing_profile_create_error_hint, R.drawable.ic_state_error, R.color.color_fb6664)
            }

        viewModel.selectCommand.executing
            .handleCommandResponse(activeStateDisposeBag) { isRunning ->

                if (isRunning == ActionState.Executing)
                    // Only the Executing state pops the back stack; any other ActionState emitted
                    // on this stream is ignored.
                    navigator.popBackStack()
            }

        viewModel.selectCommand.success
            .handleCommandResponse(activeStateDisposeBag) { position ->
                navigator.dismissProfiles()
                navigator.showProfile(position)
        }

        viewModel.selectCommand.error
            .handleCommandResponse(activeStateDisposeBag) {
                navigator.dismissProfiles()
                showSnackbar(it.localizedMessage)
            }

        viewModel.removeCommand.executing
            .handleCommandResponse(activeStateDisposeBag) { isRunning ->

                if (isRunning == ActionState.Executing)
                    navigator.popBackStack()
            }

        viewModel.removeCommand.success
            .handleCommandResponse(activeStateDisposeBag) { position ->
                navigator.dismissProfiles()
                // The title joins the row item text for the removed position and the deleted
                // string with one space.
                setTitleWithIcon("${viewModel.getRowItem(position)} ${getString(R.string.profile_deleted)}", R.drawable.ic_hint, R.color.color_4c85fb)
            }

        viewModel.removeCommand.error
            .handleCommandResponse(activeStateDisposeBag) {
                navigator.dismissProfiles()
                // The two error strings are concatenated with no separator between them.
                setTitleWithIcon(getString(R.string.cp_shanghai_zeroing_profile_delete_error_hint) + getString(R.string.cp_shanghai_zeroing_profiles_error_hint), R.drawable.ic_state_error, R.color.color_fb6664)
            }

        // The binding needs the view model for its expressions, so it is set before the rows are
        // wired.
        binding.viewModel = viewModel

        // Indices 0 to 3 match profileItem1 to profileItem4, the same positions passed to
        // getRowItem and selectProfile.
        binding.profileItem1.setClickListener(ZeroingProfileClickListener(this, 0))
        binding.profileItem2.setClickListener(ZeroingProfileClickListener(this, 1))
        binding.profileItem3.setClickListener(ZeroingProfileClickListener(this, 2))
        binding.profileItem4.setClickListener(ZeroingProfileClickListener(this, 3))

        // The remaining views get indices 4 to 8, so index 8 belongs to the backup entry.
        binding.iconView.setOnClickListener(ZeroingProfileClickListener(this, 4))
        binding.imageView.setOnClickListener(ZeroingProfileClickListener(this, 5))
        binding.button.setOnClickListener(ZeroingProfileClickListener(this, 6))
        binding.descriptionView.setOnClickListener(ZeroingProfileClickListener(this, 7))
        binding.backupItem.root.setOnClickListener(ZeroingProfileClickListener(this, 8))

        bindCommand(viewModel.fetchBackupCommand)
        // The view model's disposables are added to the fragment's disposeBag so they are disposed
        // together with it.
        disposeBag.add(viewModel.disposables)
    }

    // Opens the profile in demo mode (where the profile screen is editable) or when it is the active
    // one, otherwise asks whether to apply it.
    fun selectProfile(position: Int) {
        val rowItem = viewModel.getRowItem(position)
        // currentIndex is set before either branch, so it reflects the tapped row even when the
        // rename path is taken.
        viewModel.currentIndex = position

        when {
            // A null profiles state or null data gives no active index, so only isDemoMode decides;
            // otherwise the active row opens on a real product too.
            viewModel.isDemoMode || viewModel.profilesState.getFieldValue()?.data?.index == position -> navigator.showProfile(position)
            else -> navigator.renameProfile(rowItem)
        }
    }

    companion object

}
