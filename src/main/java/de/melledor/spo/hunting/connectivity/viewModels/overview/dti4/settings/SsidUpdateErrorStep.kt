/*
 * Wraps any failure in SsidUpdateException, keeping it as the cause, and returns it as a failed
 * Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.connectivity.exceptions.SsidUpdateException
import io.reactivex.Single

object SsidUpdateErrorStep : (Throwable) -> Single<Unit> {
    override fun invoke(p1: Throwable) = Single.error<Unit>(SsidUpdateException(p1))
}
