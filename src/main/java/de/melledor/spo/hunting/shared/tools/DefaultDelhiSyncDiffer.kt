/*
 * Decides whether a Delhi product's sync data changed by pairing two repository reads and handing
 * them to DelhiSyncChangeCheck.
 */
package de.melledor.spo.hunting.shared.tools

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository
import io.reactivex.Single

class DefaultDelhiSyncDiffer(repository: DefaultCPDelhiRepository) : DelhiSyncDiffer {
    private val repository: CPDelhiRepository = repository

    /**
     * Single.zip waits for both emissions, and it errors if either source errors.
     */
    override fun hasSyncDataChanged(productId: Long): Single<Boolean> =
        Single.zip(
            repository.emitIdentifier(productId),
            repository.emitTimestamp(productId),
            DelhiSyncChangeCheck,
        )
}
