/*
 * Completes the Boolean SingleEmitter with true only for "true" in any case; null or other text
 * gives false.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class RedHueSwitchValueConsumer(private val emitter: SingleEmitter<Boolean>) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        emitter.onSuccess(value.toBoolean())
    }
}
