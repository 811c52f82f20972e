package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.promise.DeferredRecover
import org.jdeferred.Promise

/**
 * Every invoke wraps the same injected promise. p1 only goes to the recovery callback and is not
 * piped itself.
 */
class BallisticSaveChain(
    private val promise: Promise<ConnectedProductApiModel, Throwable, Int>,
    private val service: ConnectedProductsService,
) : (ConnectedProductApiModel) -> Promise<VictoryModel, Throwable, *> {
    /**
     * Rejections are recovered with p1, which is cached, and the result is then mapped to VictoryModel.
     */
    override fun invoke(p1: ConnectedProductApiModel) =
        DeferredRecover(promise) { _ ->
            // the local copy is cached and handed on in place of the server's answer
            service.connCache.storeConnectedProduct(p1)
            p1
        }
            .thenPipe {
                @Suppress("UNCHECKED_CAST")
                BallisticApiToVictory(it) as Promise<VictoryModel, Throwable, Int>
            }
}
