/*
 * Shows a non-cancelable firmware progress dialog for the new flow and closes it when the view
 * model's state becomes CloseDialog. Unlike the other progress dialog, this one injects its view
 * model but never sets it on the binding. The view model serves only for its state stream and for
 * disposal through destroyDisposables.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPSingapurUpdateStateNewFlow
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareProgressNewFlowViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareProgressNewFlowBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
import de.melledor.spo.hunting.shared.extensions.toObservable
import javax.inject.Inject

class CPSingapurFirmwareProgressNewFlowDialogFragment
    : BaseDialogFragment<DialogSingapurFirmwareProgressNewFlowBinding>() {

    @Inject
    internal lateinit var viewModel: CPSingapurFirmwareProgressNewFlowViewModel

    override fun getLayoutId(): Int = R.layout.dialog_singapur_firmware_progress_new_flow

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun initData() {
        viewModel.addToDisposeBag(destroyDisposables)
        viewModel.state.toObservable().subscribeSafely {
            // Only CloseDialog closes the dialog. If it arrives after the state is saved, it is
            // dropped and the dialog stays open.
            if (!isStateSaved && it == CPSingapurUpdateStateNewFlow.CloseDialog) {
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
