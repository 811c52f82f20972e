/*
 * Turns any failure from the password save or preference write into a PasswordUpdateException
 * built from the original throwable.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import io.reactivex.Single

internal object PasswordErrorMapper : (Throwable) -> Single<Unit> {
    override fun invoke(throwable: Throwable): Single<Unit> = Single.error(PasswordUpdateException(throwable))
}
