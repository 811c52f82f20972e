/*
 * Completes the factory reset Single with true for any response, without reading its content.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

class FactoryResetHandler(
    private val emitter: SingleEmitter<Boolean>
): (String) -> Unit {
    override fun invoke(it: String) {
        emitter.onSuccess(true)
    }
}
