/*
 * Shows firmware update progress in a dialog the user cannot cancel, bound to an injected view
 * model that is tied to disposeBag in initData. initViews subscribes on the main thread to three
 * view model streams and keeps each subscription in disposeBag. The state stream closes the dialog
 * on FirmwareUpdateClose. A progress value above zero, or completion, replaces the progress
 * wrapper with the loop wrapper.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shanghai.FirmwareUpdateClose
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiFirmwareProgressViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogShanghaiFirmwareProgressBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeBy
import de.melledor.spo.hunting.shared.extensions.toObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class CPShanghaiFirmwareProgressDialogFragment : BaseDialogFragment<DialogShanghaiFirmwareProgressBinding>() {

    @Inject
    lateinit var viewModel: CPShanghaiFirmwareProgressViewModel

    override fun getLayoutId() = R.layout.dialog_shanghai_firmware_progress
    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog, so in this code only the state
        // stream dismisses it.
        isCancelable = false
        binding.viewModel = viewModel
        viewModel.state.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Dismissing after the state has been saved would throw, so a close that arrives
                // then is dropped and the dialog stays open.
                if (!isStateSaved && it == FirmwareUpdateClose) {
                    dismiss()
                }
            }.addToDisposeBag(disposeBag)
        viewModel.progress.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A value of zero keeps the first wrapper, the first positive value such as 1
                // switches to the loop wrapper, and later values set the same visibility again.
                if (it > 0) {
                    binding.progressWrapper.visibility = View.GONE
                    binding.progressLoopWrapper.visibility = View.VISIBLE
                }
            }.addToDisposeBag(disposeBag)
        // Completion switches the wrappers the same way, so the loop wrapper shows even if no
        // positive progress value ever arrived.
        viewModel.isCompleted.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if (it) {
                    binding.progressWrapper.visibility = View.GONE
                    binding.progressLoopWrapper.visibility = View.VISIBLE
                }
            }.addToDisposeBag(disposeBag)
    }

    override fun initData() {
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
