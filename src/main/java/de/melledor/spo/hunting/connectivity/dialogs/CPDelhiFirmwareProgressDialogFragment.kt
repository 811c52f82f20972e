/*
 * Shows a dialog that cannot be cancelled while it starts the Delhi firmware upgrade through the
 * injected view model and then follows the view model's observable state. Each update state picks
 * the message text, switching to the main thread first. A progress value of 100 or more ends the
 * flow: it clears `inProgress`, navigates to the overview, tells the nearest `UpdateResult`
 * handler and dismisses. The `inProgress` flag keeps the screen on while it is true. Injection in
 * `onAttach` has to come before `initData`, which uses both injected fields.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.UpdateResult
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiFirmwareProgressViewModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ProgressDelhiUpdateState
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDelhiFirmwareUpdateBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.observeFlag
import de.melledor.spo.hunting.shared.extensions.observeWith
import de.melledor.spo.hunting.shared.extensions.toObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CPDelhiFirmwareProgressDialogFragment : BaseDialogFragment<DialogDelhiFirmwareUpdateBinding>() {

    @Inject
    lateinit var viewModel: CPDelhiFirmwareProgressViewModel

    @Inject
    lateinit var connectedProductService: IConnectedProductService

    override fun getLayoutId() = R.layout.dialog_delhi_firmware_update

    companion object {
        /**
         * 30 seconds spread over 100 progress steps, which gives 30000 / 100 = 300 ms per step.
         */
        internal val updateIntervalMs = TimeUnit.SECONDS.toMillis(30) / 100
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Stops back presses and outside taps from closing the dialog in the middle of an upgrade.
        isCancelable = false

        binding.viewModel = viewModel
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Registers the view model in `destroyDisposables`, so it is disposed together with the
        // subscriptions made below.
        viewModel.addToDisposeBag(destroyDisposables)

        viewModel.upgradeFirmware()

        viewModel.updateState
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .observeWith {
                // `PROCESSING_LOADER` shows the "hold on" text, and every other state shows the
                // general update message.
                viewModel.message.set(
                    getString(
                        if (it == ProgressDelhiUpdateState.PROCESSING_LOADER)
                            R.string.connected_products_firmware_update_hold_on
                        else
                            R.string.cp_firmware_update_message
                    )
                )
            }
            .addToDisposeBag(destroyDisposables)

        // Uses `>=` rather than `== 100`, so a progress value that jumps past 100 still completes
        // the flow.
        viewModel.progress.observe { progress ->
            if (progress >= 100) {
                viewModel.inProgress.set(false)
                viewModel.navigator.navigateToOverview()
                // Nearest parent fragment handling the result, else the activity or the application
                var parent: Fragment? = parentFragment
                // Walks up the fragment hierarchy until it finds a fragment that implements
                // `UpdateResult`, or runs out of parents.
                while (parent != null && parent !is UpdateResult) {
                    parent = parent.parentFragment
                }
                (parent as? UpdateResult ?: activity as? UpdateResult ?: activity?.application as? UpdateResult)?.onUpdateComplete()
                dismiss()
            }
        }

        // True adds `FLAG_KEEP_SCREEN_ON` to the hosting window. False dismisses and clears the
        // flag, so the screen can turn off again once the upgrade stops.
        viewModel.inProgress.observeFlag {
            if (it) {
                requireActivity().window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                dismiss()
                requireActivity().window.clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injects before `super.onAttach`, so `viewModel` and `connectedProductService` are set
        // before any later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
