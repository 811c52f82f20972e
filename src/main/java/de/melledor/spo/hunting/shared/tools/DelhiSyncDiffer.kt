/*
 * Contract for checking whether a Delhi product's sync data changed.
 */
package de.melledor.spo.hunting.shared.tools

import io.reactivex.Single

interface DelhiSyncDiffer {
    fun hasSyncDataChanged(productId: Long): Single<Boolean>
}
