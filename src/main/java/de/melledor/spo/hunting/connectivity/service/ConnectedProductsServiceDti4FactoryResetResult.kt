/*
 * Turns a SingapurFactoryResetModel into a jdeferred Deferred that is already settled when
 * returned.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.exceptions.FactoryResetException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurFactoryResetModel
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

object ConnectedProductsServiceDti4FactoryResetResult : (SingapurFactoryResetModel) -> (Deferred<Unit, FactoryResetException, Any?>) {
    override fun invoke(model: SingapurFactoryResetModel): Deferred<Unit, FactoryResetException, Any?> {
        // A true isSuccess resolves with Unit and a false one rejects with a new
        // FactoryResetException; because the Deferred is settled before return, done or fail
        // callbacks attached afterwards still run.
        return if (model.isSuccess){
            DeferredObject<Unit, FactoryResetException, Any?>().resolve(Unit)
        } else {
            DeferredObject<Unit, FactoryResetException, Any?>().reject(FactoryResetException())
        }
    }
}
