/*
 * Turns a DTI4 password-update response into a Deferred that is already settled. It resolves with
 * Unit when DateUpdateValidators.validator accepts the model. Otherwise it rejects with a
 * PasswordUpdateException built with null.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordUpdateModel
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

internal object Dti4PasswordUpdateResult : (SingapurPasswordUpdateModel) -> Deferred<Unit, Throwable, Unit> {
    override fun invoke(result: SingapurPasswordUpdateModel): Deferred<Unit, Throwable, Unit> = when {
        // Both branches settle the Deferred before returning it, so callers never receive one that
        // is still pending.
        DateUpdateValidators.validator.isValid(result) ->
            DeferredObject<Unit, Throwable, Unit>().resolve(Unit)

        else ->
            DeferredObject<Unit, Throwable, Unit>()
                .reject(PasswordUpdateException(null))
    }
}
