/*
 * Wraps any failure in SsidUpdateException, passing the original as its argument, and returns it
 * as a failed Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.exceptions.SsidUpdateException
import io.reactivex.Single

object SsidErrorHandler : (Throwable) -> Single<Unit> {
    override fun invoke(throwable: Throwable): Single<Unit> = Single.error(
        SsidUpdateException(
            throwable
        )
    )
}
