/*
 * Turns a Tokio list into a single promise over the check promises for each product. Entries are
 * reduced to one per product number, and entries with an empty number are skipped. The updater's
 * Tokio check command then runs once for each remaining number, and toDeferred combines the
 * resulting promises.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Mapper getting a tokio model list and building a combined promise.
 */
internal class CheckAllTokioMapper(
    private val updater: AssetsUpdater
) : (List<TokioModel>) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: List<TokioModel>): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
        // Deduplication comes before filtering. For numbers [A, A, "", B] two checks run, one for
        // A and one for B, and an empty input list gives an empty list.
        return input
                .distinctBy { it.productNumber }
                .filter { it.productNumber.isNotEmpty() }
                .map {
                    updater.checkTokioCommand.execute(it.productNumber)
                }
                .toDeferred()
    }
}
