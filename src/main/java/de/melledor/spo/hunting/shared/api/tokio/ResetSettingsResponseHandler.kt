/*
 * Completes the Single with true for any reset reply. The response text is never read.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class ResetSettingsResponseHandler(
    private val emitter: SingleEmitter<Boolean>,
) : (String) -> Unit {
    override fun invoke(response: String) {
        emitter.onSuccess(true)
    }
}
