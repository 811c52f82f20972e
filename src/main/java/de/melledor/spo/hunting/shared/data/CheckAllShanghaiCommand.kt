/*
 * Collects all Shanghai entries from the connected products service and runs a check for each of
 * them. The list is wrapped with asPromise and then passed into CheckAllShanghai through thenPipe.
 * The command returns the piped promise, which resolves to a list holding one promise per issued
 * check.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Command to send connectivity check shanghai requests to the API.
 */
internal class CheckAllShanghaiCommand(
    private val receiver: AssetsUpdater
) : (Unit) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: Unit): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
        val allShanghai = receiver.connectedProductsService.listShanghai()
        val allShanghaiPromise = allShanghai.asPromise()
        // The list call and its wrapping run right away, but CheckAllShanghai only gets the list
        // once the wrapped promise has resolved.
        val allShanghaiQuery = allShanghaiPromise
                .thenPipe(CheckAllShanghai(receiver))
        return allShanghaiQuery
    }
}
