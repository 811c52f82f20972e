/*
 * Fails the battery-level Single with the reported exception instead of emitting a level.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class BatteryLevelError(
    private val emitter: SingleEmitter<Int>
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
