/*
 * Decodes a raw response through the service, maps it to a BasicResponse and emits the whole model
 * to the waiting single.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.BasicResponse
import io.reactivex.SingleEmitter

/**
 * Handles the [BasicResponse] of a menu button click
 */
private class MenuButtonClickResponseHandler(private val service: TCPService, private val emitter: SingleEmitter<BasicResponse>): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // The mapper receives the decoded text; a result of another type makes the cast throw
            // ClassCastException.
            val data = service.responseMapper.map(response = it, responseType = BasicResponse::class.java) as BasicResponse
            emitter.onSuccess(data)
        }
    }
}
