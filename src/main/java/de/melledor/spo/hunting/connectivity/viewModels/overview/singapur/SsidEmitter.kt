/*
 * Feeds a Single with the current singapurModel's SSID, read anew on each subscription, and fails
 * with MissingSSIDException when no model is set.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class SsidEmitter(private val viewModel: CPOverviewSingapurViewModel) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        viewModel.singapurModel.getFieldValue()?.let {
            emitter.onSuccess(it.ssid)
        } ?: emitter.onError(MissingSSIDException())
    }
}
