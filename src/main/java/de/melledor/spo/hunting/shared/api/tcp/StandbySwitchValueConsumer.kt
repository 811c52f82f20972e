/*
 * Completes the Boolean SingleEmitter: "true", ignoring case, gives true, while null or any other
 * text gives false.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class StandbySwitchValueConsumer(private val emitter: SingleEmitter<Boolean>) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        emitter.onSuccess(value.toBoolean())
    }
}
