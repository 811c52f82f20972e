/*
 * Maps a factory-reset result to a deferred that is already settled: resolved with Unit when
 * isSuccess is true, else rejected with a new FactoryResetException.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.exceptions.FactoryResetException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurFactoryResetModel
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

internal val SingapurFactoryResetHandler: (SingapurFactoryResetModel) -> Deferred<Unit, Throwable, *> = {
    if (it.isSuccess) {
        DeferredObject<Unit, Throwable, Any>().resolve(Unit)
    } else {
        DeferredObject<Unit, Throwable, Any>().reject(FactoryResetException())
    }
}
