/*
 * Passes an exception unchanged to the emitter, failing the single that waits for
 * SingapurProductSettings; the parameter is non-null, so nothing is substituted.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.SingapurProductSettings
import io.reactivex.SingleEmitter

/**
 * Forwards any exception to the emitter
 */
private class SingapurProductSettingsErrorHandler(private val emitter: SingleEmitter<SingapurProductSettings>): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
