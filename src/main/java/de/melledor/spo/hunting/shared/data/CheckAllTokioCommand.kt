/*
 * Collects all Tokio entries from the connected products service and starts a check for each
 * product. The listing is wrapped with asPromise and passed into CheckAllTokioMapper through
 * thenPipe. The command returns that promise, which resolves to a list holding one check promise
 * per product.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Command to send connectivity check tokio requests to the API.
 */
internal class CheckAllTokioCommand(
    private val receiver: AssetsUpdater
) : (Unit) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: Unit): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
        val allTokio = receiver.connectedProductsService.listTokio()
        val allTokioPromise = allTokio.asPromise()
        // Filtering and deduplication happen in the mapper, not here.
        val allTokioQuery = allTokioPromise
                .thenPipe(CheckAllTokioMapper(receiver))
        return allTokioQuery
    }
}
