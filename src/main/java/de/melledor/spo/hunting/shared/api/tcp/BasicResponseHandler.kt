/*
 * Decodes a raw response through the service, maps it to a BasicResponse and emits only the last
 * segment of its path.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.BasicResponse
import io.reactivex.SingleEmitter

/**
 * Handles the [BasicResponse] and emits the last segment of its path
 */
private class BasicResponseHandler(private val service: TCPService, private val emitter: SingleEmitter<String>): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            val model = service.responseMapper.map(response = it, responseType = BasicResponse::class.java) as BasicResponse
            // For "/sd/DCIM/IMG_01.jpg" this gives "IMG_01.jpg"; a path ending in "/" gives an
            // empty string, and one without "/" gives the whole path.
            val destFile = model.path.split("/").last()
            emitter.onSuccess(destFile)
        }
    }
}
