/*
 * Delivers a storage info request failure to the emitter, so the TokioStorageInfoModel Single ends
 * with that exception.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStorageInfoModel
import io.reactivex.SingleEmitter

class StorageInfoErrorHandler(
    private val emitter: SingleEmitter<TokioStorageInfoModel>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
