package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

/**
 * Emits whether the decoded basic info response is not empty
 */
private class BasicInfoResponseHandler(
    private val service: TCPService,
    private val emitter: SingleEmitter<Boolean>
): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // An empty decoded response emits false, not an error. The content is never parsed.
            emitter.onSuccess(it.isNotEmpty())
        }
    }
}
