/*
 * Completes the Int SingleEmitter with the parsed string; text that is not a base-10 Int throws
 * NumberFormatException.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class SceneModeValueConsumer(private val emitter: SingleEmitter<Int>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        emitter.onSuccess(value.toInt())
    }
}
