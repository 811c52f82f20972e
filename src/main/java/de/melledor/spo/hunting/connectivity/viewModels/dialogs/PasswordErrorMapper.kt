/*
 * Turns any error into a failed Single that carries it wrapped in PasswordUpdateException, for
 * onErrorResumeNext.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import io.reactivex.Single

object PasswordErrorMapper : (Throwable) -> Single<Unit> {
    override fun invoke(error: Throwable) = Single.error<Unit>(PasswordUpdateException(error))
}
