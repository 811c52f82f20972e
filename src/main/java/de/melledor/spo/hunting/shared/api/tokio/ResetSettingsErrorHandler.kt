/*
 * Reports a failed settings reset by passing its exception unchanged to the waiting Boolean
 * Single.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class ResetSettingsErrorHandler(
    private val emitter: SingleEmitter<Boolean>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
