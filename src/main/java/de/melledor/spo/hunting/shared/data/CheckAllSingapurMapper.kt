/*
 * Turns a Singapur list into one promise over the check promises for each product. Entries are
 * first reduced to one per product number. Null or empty numbers are then dropped. Each remaining
 * number goes through the updater's Singapur check command twice, first paired with true and then
 * with false.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import org.jdeferred.Promise

/**
 * Mapper getting a singapur model list and building a combined promise.
 */
internal class CheckAllSingapurMapper(
    private val updater: AssetsUpdater
) : (List<SingapurModel>) -> Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: List<SingapurModel>): Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> {
        // distinctBy runs before filterNot, so a null number keeps only its first entry, which is
        // then dropped. For numbers [A, A, null] only A is checked, and an empty input gives
        // toDeferred an empty list.
        return input
                .distinctBy { it.productNumber }
                .filterNot { it.productNumber.isNullOrEmpty() }
                .map {
                    // The first check's promise is not collected.
                    updater.checkSingapurCommand.execute(it.productNumber to true)
                    // This second call is the last expression of the lambda, so its promise
                    // becomes the list element.
                    updater.checkSingapurCommand.execute(it.productNumber to false)
                }
                .toDeferred()
    }
}
