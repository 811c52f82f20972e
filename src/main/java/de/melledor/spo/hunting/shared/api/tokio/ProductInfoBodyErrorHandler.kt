/*
 * Reports a failed product info body transfer to the emitter, so the Single that ProductInfoMapper
 * creates ends with that exception.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import io.reactivex.SingleEmitter

class ProductInfoBodyErrorHandler(
    private val emitter: SingleEmitter<TokioProductInfoModel>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
