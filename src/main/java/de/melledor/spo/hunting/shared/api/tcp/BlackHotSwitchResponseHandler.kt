package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

/**
 * Emits the black hot switch state parsed from the response
 */
private class BlackHotSwitchResponseHandler(
    private val emitter: SingleEmitter<Boolean>
): (String?) -> Unit {

    override fun invoke(response: String?) {
        // Null, or anything other than a case-insensitive "true", emits false, never an error.
        emitter.onSuccess(response.toBoolean())
    }
}
