/*
 * Passes a serial number request failure to the String Single's emitter as its error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

class SerialNumberErrorHandler(
    private val emitter: SingleEmitter<String>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
