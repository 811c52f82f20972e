/*
 * Shows a firmware update progress dialog that the user cannot cancel, bound to an injected view
 * model. It closes itself only when the view model's updateState emits CloseDialog. Its
 * subscription and the view model are both released through disposeBag.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPDti4UpdateState
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareProgressViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDti4FirmwareProgressBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.asObservable
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import javax.inject.Inject

class CPDti4FirmwareProgressDialogFragment : BaseDialogFragment<DialogDti4FirmwareProgressBinding>() {

    @Inject
    lateinit var viewModel: CPDti4FirmwareProgressViewModel

    override fun getLayoutId(): Int = R.layout.dialog_dti4_firmware_progress

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close it, so the CloseDialog state is the only way
        // out.
        isCancelable = false
        binding.viewModel = viewModel
    }

    override fun initViewModel() {
        viewModel.disposeWith(disposeBag)

        viewModel.updateState.asObservable()
            .subscribeTo {
                // Other states are ignored. Once state is saved the close is skipped, not
                // deferred, because dismiss would throw then.
                if(!isStateSaved && it == CPDti4UpdateState.CloseDialog){
                    dismiss()
                }
            }.disposeWith(disposeBag)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel exists before initViews or
        // initViewModel reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

    }
}
