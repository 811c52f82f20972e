/*
 * Shows a non-cancelable firmware progress dialog bound to its view model through data binding,
 * and closes itself when the view model's state reaches CloseDialog. The view model is injected in
 * onAttach and bound in initViews, and its state stream is subscribed in initData. Both the view
 * model and that subscription are held in destroyDisposables.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPSingapurUpdateState
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareProgressViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareProgressBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
import de.melledor.spo.hunting.shared.extensions.toObservable
import javax.inject.Inject

class CPSingapurFirmwareProgressDialogFragment : BaseDialogFragment<DialogSingapurFirmwareProgressBinding>() {

    @Inject
    internal lateinit var viewModel: CPSingapurFirmwareProgressViewModel

    override fun getLayoutId(): Int = R.layout.dialog_singapur_firmware_progress

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.addToDisposeBag(destroyDisposables)
        // validate state
        viewModel.state.toObservable().subscribeSafely {
            // Any other state is ignored. A CloseDialog that arrives after the fragment's state is
            // saved is skipped, not retried, so the dialog then stays open.
            if (!isStateSaved && it == CPSingapurUpdateState.CloseDialog) {
                dismissDialog(false, false)
            }
        }.addToDisposeBag(destroyDisposables)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
