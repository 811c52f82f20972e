/*
 * Hands an open zeroing profiles failure to the Single's emitter as its error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

class OpenZeroingProfilesErrorHandler(
    private val emitter: SingleEmitter<Boolean>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
