/*
 * Fails the product info header Single with the exception passed in by the caller.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.SingleEmitter

class ProductInfoHeaderErrorHandler(
    private val emitter: SingleEmitter<TokioFileHeaderModel>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
