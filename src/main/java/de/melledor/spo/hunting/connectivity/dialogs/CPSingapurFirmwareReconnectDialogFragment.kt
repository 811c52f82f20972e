/*
 * Shows a non-cancelable reconnect dialog with a visible icon, bound to its view model. The view
 * model can close the dialog in two ways: by calling the onCancel callback set in initData, or by
 * emitting true on its finished stream.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareReconnectViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogSingapurFirmwareReconnectBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSafely
import de.melledor.spo.hunting.shared.extensions.toObservable
import javax.inject.Inject

class CPSingapurFirmwareReconnectDialogFragment : BaseDialogFragment<DialogSingapurFirmwareReconnectBinding>() {

    @Inject
    internal lateinit var viewModel: CPSingapurFirmwareReconnectViewModel

    override fun getLayoutId(): Int = R.layout.dialog_singapur_firmware_reconnect

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        Glide.with(requireActivity()).load(R.drawable.ic_connected).into(binding.mIconView)
        binding.mIconView.visibility = View.VISIBLE
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.addToDisposeBag(destroyDisposables)
        // This callback dismisses without checking isStateSaved, unlike the finished path below.
        viewModel.onCancel = { dismissDialog(false, false) }
        viewModel.finished.toObservable().subscribeSafely {
            // False emissions are ignored. True closes the dialog unless the state is already
            // saved, in which case the dialog stays open.
            if (!isStateSaved && it) {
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
