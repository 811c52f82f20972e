/*
 * Wraps any failure in PasswordUpdateException, keeping it as the cause, and returns it as a
 * failed Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import io.reactivex.Single

object PasswordUpdateErrorStep : (Throwable) -> Single<Unit> {
    override fun invoke(p1: Throwable) = Single.error<Unit>(PasswordUpdateException(p1))
}
