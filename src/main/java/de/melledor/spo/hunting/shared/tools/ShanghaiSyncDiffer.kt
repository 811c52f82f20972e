/*
 * Contract for checking whether a Shanghai product's sync data changed.
 */
package de.melledor.spo.hunting.shared.tools

import io.reactivex.Single

interface ShanghaiSyncDiffer {
    fun hasSyncDataChanged(productId: Int): Single<Boolean>
}
