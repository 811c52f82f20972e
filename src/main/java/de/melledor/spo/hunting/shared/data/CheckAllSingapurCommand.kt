/*
 * Collects all Singapur entries from the connected products service and starts the per-product
 * checks. The listing is wrapped with asPromise and passed into CheckAllSingapurMapper through
 * thenPipe. The command returns the piped promise, which resolves to a list of per-product check
 * promises.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Command to send connectivity check singapur requests to the API.
 */
internal class CheckAllSingapurCommand(
        private val receiver: AssetsUpdater
) : (Unit) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    /**
     * Invokes the action.
     */
    override fun invoke(input: Unit): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
        val allSingapur = receiver.connectedProductsService.listSingapur()
        val allSingapurPromise = allSingapur.asPromise()
        // The mapper removes duplicate and blank product numbers, so callers need not filter the
        // listing first.
        val allSingapurQuery = allSingapurPromise
                .thenPipe(CheckAllSingapurMapper(receiver))
        return allSingapurQuery
    }
}
