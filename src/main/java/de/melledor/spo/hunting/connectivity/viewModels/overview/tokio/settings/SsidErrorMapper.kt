/*
 * Turns any failure of the SSID save into an SsidUpdateException built from the original
 * throwable, typed as a model Single to fit that chain.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.SsidUpdateException
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import io.reactivex.Single

internal object SsidErrorMapper : (Throwable) -> Single<TokioModel> {
    override fun invoke(throwable: Throwable): Single<TokioModel> = Single.error(SsidUpdateException(throwable))
}
