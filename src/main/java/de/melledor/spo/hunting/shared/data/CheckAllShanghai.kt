package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Mapper getting a shanghai model list and building a combined promise: one check per distinct,
 * non-empty product number.
 */
internal class CheckAllShanghai(
    private val updater: AssetsUpdater
) : (List<ShanghaiModel>) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    override fun invoke(input: List<ShanghaiModel>): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
        GetAllShanghaiFilter(input)
            .map { updater.checkShanghaiCommand.execute(it.productNumber) }
            .toDeferred()
}
