/*
 * Builds the final product info result. The service decodes the received body without unwrapping
 * it, the bytes are parsed into a TokioProductInfoModel, and that model becomes the Single's
 * success value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioProductInfo
import io.reactivex.SingleEmitter

class ProductInfoBodyHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<TokioProductInfoModel>
) : (String) -> Unit {
    override fun invoke(bodyResponse: String) {
        with(service) {
            val result = bodyResponse.decodeResponse().parseToTokioProductInfo()
            emitter.onSuccess(result)
        }
    }
}
