/*
 * Wraps any failure in PasswordUpdateException, passing the original as its argument, and returns
 * it as a failed Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import io.reactivex.Single

object PasswordErrorHandler : (Throwable) -> Single<Unit> {
    override fun invoke(throwable: Throwable): Single<Unit> = Single.error(
        PasswordUpdateException(throwable)
    )
}
