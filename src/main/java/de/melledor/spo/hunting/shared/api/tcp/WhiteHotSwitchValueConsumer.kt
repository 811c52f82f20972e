/*
 * Emits true to the Boolean SingleEmitter only for "true" in any case; null and all other strings
 * emit false.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class WhiteHotSwitchValueConsumer(private val emitter: SingleEmitter<Boolean>) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        emitter.onSuccess(value.toBoolean())
    }
}
