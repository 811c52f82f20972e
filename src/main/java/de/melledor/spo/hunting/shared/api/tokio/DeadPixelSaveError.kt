/*
 * Fails the dead-pixel save Single with the reported exception instead of emitting a Boolean.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class DeadPixelSaveError(
    private val emitter: SingleEmitter<Boolean>
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
