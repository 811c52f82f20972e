/*
 * Passes an exception unchanged to the emitter, failing the single that waits for a BasicResponse;
 * the parameter is non-null, so nothing is substituted.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.BasicResponse
import io.reactivex.SingleEmitter

/**
 * Forwards any exception to the emitter
 */
private class MenuButtonClickErrorHandler(private val emitter: SingleEmitter<BasicResponse>): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
