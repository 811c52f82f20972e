/*
 * Hosts the Shanghai zeroing-profiles screen and turns the view model's profile loading state into
 * navigator calls. Dagger injects the fields in onAttach, and onActivityCreated asks the navigator
 * to show the profiles. onViewCreated then wires three things: the profilesState observer that
 * drives the loading, instruction and close flows; a connection watcher used outside demo mode;
 * and the refresh command. The isSaving and isRefreshing flags are shared with the view model and
 * decide whether the loading dialog and the instruction dialog appear. Dialog callbacks for ids
 * 100068 and 10001 end the screen by popping the back stack.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles.ICPShanghaiZeroingProfilesRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.LoadingDataCallback
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.bindCommand
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesRootFragment : BaseRootFragment(), HasAndroidInjector,
    CPShanghaiZeroingProfilesInstructionDialog.CPShanghaiZeroingProfilesInstructionCallback,
    InfoDialogCallback, LoadingDataCallback {
    @Inject
    lateinit var navigator: ICPShanghaiZeroingProfilesRootNavigator

    @Inject
    lateinit var viewModel: CPShanghaiZeroingProfilesRootViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected DispatchingAndroidInjector, so fragments nested under this one can be
     * injected through it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navigator.showZeroingProfiles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.profilesState) {
            // Null emissions are skipped, so only Loading, Success and Error ever reach the
            // branches below.
            it ?: return@observe

            when {
                it is Resource.Loading -> {
                    // While isSaving is true the loading dialog is not shown. Every Loading
                    // emission clears the flag, so it hides the dialog for one Loading state only.
                    if (!viewModel.isSaving) {
                        navigator.showLoadingProfilesDialog()
                    }

                    viewModel.isSaving = false
                }
                it is Resource.Success -> {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) navigator.dismissDialog(10001L)

                    navigator.dismissDialog(10001L)

                    // The instruction dialog needs both the stored show-again choice and
                    // isRefreshing. Clearing isRefreshing first means one refresh shows it at most
                    // once, even if later Success states arrive.
                    if (viewModel.repository.showAgain && viewModel.isRefreshing) {
                        viewModel.isRefreshing = false

                        navigator.showInstructionDialog()
                    }
                }
                it is Resource.Error -> {
                    // On error the device is sent CLOSE. The dialog is then dismissed and the
                    // screen popped in both the success and the failure handler, so the screen
                    // closes whether or not the command goes through.
                    viewModel.repository.sendCommand(CommandValue.CLOSE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            navigator.dismissDialog(10001L)
                            navigator.popBackStack()
                        }, {
                            navigator.dismissDialog(10001L)
                            navigator.popBackStack()
                        })
                        .addToDisposeBag(disposeBag)
                }
            }
        }

        // Demo mode has no device link, so the disconnect watcher is never subscribed.
        if (!viewModel.isDemoMode) {
            viewModel.repository.observeConnectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a Disconnected state raises the failed alert. Other states are ignored,
                    // and stream errors are only logged.
                    if (it != null && it == BleConnectionState.Disconnected)
                        navigator.showFailedAlert()
                }) { Log.e(this.getClassName(), it.stackTraceToString()) }
                .addToDisposeBag(disposeBag)
        }

        viewModel.refreshCommand.bindCommand()
        // The flag is set here so that a later Success can show the instruction dialog.
        viewModel.isRefreshing = true
        // The view model goes into the same disposeBag as the subscriptions above.
        viewModel.addToDisposeBag(disposeBag)
    }

    /**
     * Saves the instruction dialog's show-again choice to the repository, where the Success branch
     * reads it.
     */
    override fun onShowAgainChanged(showAgain: Boolean) {
        viewModel.repository.showAgain = showAgain
    }

    /**
     * Only id 100068 pops the back stack. Every other id does nothing.
     */
    override fun onInfoDismissed(id: Long) {
        when (id) {
            100068L -> navigator.popBackStack()
        }
    }

    /**
     * Only id 10001 pops the back stack, the same id the profilesState branches dismiss.
     */
    override fun onDataLoaded(id: Long) {
        when (id) {
            10001L -> navigator.popBackStack()
        }
    }

    companion object
}
