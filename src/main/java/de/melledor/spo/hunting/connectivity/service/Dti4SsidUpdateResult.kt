/*
 * Turns a DTI4 SSID-update response into a settled Deferred. It resolves with Unit when the shared
 * DateUpdateValidators.validator accepts the model, and otherwise rejects with an
 * SsidUpdateException built with null.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.exceptions.SsidUpdateException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSsidUpdateModel
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

internal  object Dti4SsidUpdateResult : (SingapurSsidUpdateModel) -> Deferred<Unit, Throwable, Unit> {
    override fun invoke(result: SingapurSsidUpdateModel): Deferred<Unit, Throwable, Unit> = when {
        // Success depends only on isValid; this object adds no checks of its own.
        DateUpdateValidators.validator.isValid(result) ->
            DeferredObject<Unit, Throwable, Unit>().resolve(Unit)

        else ->
            DeferredObject<Unit, Throwable, Unit>()
                .reject(SsidUpdateException(null))
    }
}
