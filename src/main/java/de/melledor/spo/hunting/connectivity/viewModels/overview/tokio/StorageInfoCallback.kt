/*
 * Declares a callback that takes a TokioStorageInfoModel and can be used wherever a function of
 * that type is expected.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStorageInfoModel

internal class StorageInfoCallback : (TokioStorageInfoModel) -> Unit {
    override fun invoke(p1: TokioStorageInfoModel) {
        throw NullPointerException()
    }
}
