/*
 * Shows a non-cancelable progress dialog that runs a firmware update through two view-model
 * commands and reports the outcome to the nearest listener. The update command starts first. Its
 * integer result becomes the starting progress value and feeds the status check. A SUCCESS status,
 * whether returned by the check or held in the view model's status, dismisses the dialog and
 * reports success. An UPLOADING status refreshes progress, and any error from either command
 * dismisses the dialog and reports failure. Every subscription is added to disposeBag, and
 * initData adds the view model to the same bag.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.firmware.ICPSentosaFirmwareUpdateResult
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaFirmwareProgressViewModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SentosaFirmwareUpdateStatus
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogSentosaFirmwareProgressBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.extensions.toRxObservable
import javax.inject.Inject

class CPSentosaFirmwareProgressDialogFragment : BaseDialogFragment<DialogSentosaFirmwareProgressBinding>() {

    @Inject
    lateinit var viewModel: CPSentosaFirmwareProgressViewModel

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_sentosa_firmware_progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // The same integer drives both steps: a result of 40 sets progressFrom to 40 and then runs
        // checkStatusCommand with 40.
        viewModel.startUpdateCommand.results
            .subscribe { viewModel.progressFrom.setIntValue(it); viewModel.checkStatusCommand.execute(it) }
            .addToDisposeBag(disposeBag)

        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved.
        // If no listener is found, the failure is not reported anywhere.
        viewModel.startUpdateCommand.errors
            .subscribe { dismissAllowingStateLoss(); findUpdateResultListener(this)?.onFirmwareUpdateFailed() }
            .addToDisposeBag(disposeBag)

        viewModel.checkStatusCommand.results
            .subscribe {
                // Only SUCCESS and UPLOADING lead to an action. Every other status leaves the
                // dialog open and unchanged.
                when (it) {
                    SentosaFirmwareUpdateStatus.SUCCESS -> {
                        dismissAllowingStateLoss()
                        findUpdateResultListener(this)?.onFirmwareUpdateSucceeded()
                    }
                    SentosaFirmwareUpdateStatus.UPLOADING -> viewModel.refreshProgress()
                    else -> {
                    }
                }
            }
            .addToDisposeBag(disposeBag)

        viewModel.checkStatusCommand.errors
            .subscribe { dismissAllowingStateLoss(); findUpdateResultListener(this)?.onFirmwareUpdateFailed() }
            .addToDisposeBag(disposeBag)

        // This reacts to status values held in the view model, not only to the values
        // checkStatusCommand returns, and handles them the same way.
        viewModel.status
            .toRxObservable()
            .subscribeOnNext { state ->
                when (state) {
                    SentosaFirmwareUpdateStatus.SUCCESS -> {
                        dismissAllowingStateLoss()
                        findUpdateResultListener(this)?.onFirmwareUpdateSucceeded()
                    }
                    SentosaFirmwareUpdateStatus.UPLOADING -> viewModel.refreshProgress()
                    else -> {}
                }
            }
            .addToDisposeBag(disposeBag)

        // The update starts only after every subscription is attached, so its first results and
        // errors already have subscribers.
        viewModel.startUpdateCommand.execute(Unit)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog. Only the success and failure
        // paths dismiss it.
        isCancelable = false
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

        // Nearest parent fragment implementing the callback, else the activity, else the application.
        private fun findUpdateResultListener(fragment: CPSentosaFirmwareProgressDialogFragment): ICPSentosaFirmwareUpdateResult? {
            // This walks up the fragment hierarchy: if the direct parent does not implement the
            // callback but its own parent does, that grandparent is used.
            var fragmentResultListener = fragment.parentFragment
            while (fragmentResultListener != null && fragmentResultListener !is ICPSentosaFirmwareUpdateResult) {
                fragmentResultListener = fragmentResultListener.parentFragment
            }
            return (fragmentResultListener as? ICPSentosaFirmwareUpdateResult)
                ?: (fragment.activity as? ICPSentosaFirmwareUpdateResult)
                ?: (fragment.activity?.application as? ICPSentosaFirmwareUpdateResult)
        }

    }

}
