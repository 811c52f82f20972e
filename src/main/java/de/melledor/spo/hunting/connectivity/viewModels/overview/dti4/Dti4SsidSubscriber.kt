/*
 * Emits the SSID of the view model's device model to a subscribing Single, or fails with
 * MissingSSIDException when the device model field holds no value.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class Dti4SsidSubscriber(val viewModel: CPOverviewDti4ViewModel) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) = viewModel.deviceModel.getFieldValue()
        ?.let { model -> emitter.onSuccess(model.ssid) }
        ?: emitter.onError(MissingSSIDException())
}
