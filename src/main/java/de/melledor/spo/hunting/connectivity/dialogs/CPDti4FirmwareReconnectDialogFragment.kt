/*
 * Shows a dialog that cannot be cancelled while a reconnect is under way, with a Bluetooth icon
 * and an injected view model bound to the layout. It closes itself once reconnection is reported.
 * The view model can end it in two ways: by invoking its onReconnected callback, or by emitting
 * true on its reconnected stream. The fragment observes that stream through its dispose bag.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareReconnectViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDti4FirmwareReconnectBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.asObservable
import de.melledor.spo.hunting.shared.extensions.subscribeWithCallback

import javax.inject.Inject

class CPDti4FirmwareReconnectDialogFragment : BaseDialogFragment<DialogDti4FirmwareReconnectBinding>() {

    @Inject
    lateinit var viewModel: CPDti4FirmwareReconnectViewModel

    override fun getLayoutId(): Int = R.layout.dialog_dti4_firmware_reconnect

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit viewModel is already set by the
        // time initViews and initData read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // With cancelling turned off, a back press or an outside tap cannot close the dialog, so
        // only a reconnect signal ends it.
        isCancelable = false
        val ctx = requireActivity()
        Glide.with(ctx).load(R.drawable.icon_bluetooth).into(binding.iconImage)
        binding.iconImage.visibility = View.VISIBLE
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.addToDisposeBag(disposeBag)
        viewModel.onReconnected = { dismiss() }
        // Only a true emission dismisses, and only while state is not yet saved, because
        // dismissing after onSaveInstanceState throws IllegalStateException; a false emission
        // leaves the dialog open.
        viewModel.reconnected.asObservable().subscribeWithCallback(
            onNext = { reconnected ->
                if (!isStateSaved && reconnected) {
                    dismiss()
                }
            }
        ).addToDisposeBag(disposeBag)
    }

    companion object
}
