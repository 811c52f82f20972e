/*
 * Decodes the storage info response with the service's decodeResponse, without unwrapping it
 * first. It then parses the bytes into a TokioStorageInfoModel and emits that model as the
 * Single's success value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStorageInfoModel
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioStorageInfo
import io.reactivex.SingleEmitter

class StorageInfoHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioStorageInfoModel>
) : (String) -> Unit {
    override fun invoke(response: String) {
        with(service) {
            val result = response.decodeResponse().parseToTokioStorageInfo()
            emitter.onSuccess(result)
        }
    }
}
