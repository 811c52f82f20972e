/*
 * Maps any error from reading the serial number to an error again: ProductResetedException if the
 * current model's serial is in the stored reset list, otherwise the original error.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException

import io.reactivex.Single

internal class ResetErrorMapper(private val model: CPOverviewTokioViewModel) : (Throwable) -> Single<String> {
    override fun invoke(e: Throwable): Single<String> {
        // A missing stored list counts as empty, so the original error is kept.
        val list: List<String> = model.preferenceHelper.getList(String::class.java, "huntingapp:connectivity.tokio_reseted_list") ?: emptyList()
        return Single.error(if (list.contains(model.tokioModel.get()?.serialNumber)) ProductResetedException() else e)
    }
}
