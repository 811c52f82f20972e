/*
 * Decodes a raw response through the service, maps it to SdCardInfo and emits that object to the
 * waiting single.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel.SdCardInfo
import io.reactivex.SingleEmitter

/**
 * Handles the [SdCardInfo]
 */
private class StorageInfoResponseHandler(private val service: TCPService, private val emitter: SingleEmitter<SdCardInfo>): (String) -> Unit {
    override fun invoke(response: String) {
        service.getDecoded(response).let {
            // A mapper result of another type makes the cast throw ClassCastException before
            // anything is emitted.
            val data = service.responseMapper.map(response = it, responseType = SdCardInfo::class.java) as SdCardInfo
            emitter.onSuccess(data)
        }
    }
}
