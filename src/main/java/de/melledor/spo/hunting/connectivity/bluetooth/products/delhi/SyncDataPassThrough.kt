/*
 * Ignores the incoming OSD visibility and emits the sync data held since construction through
 * Single.just. Whatever value comes in, the result is that same stored DelhiSyncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class SyncDataPassThrough(private val syncData: DelhiSyncData) :
    (DelhiOSDElementsVisibility) -> Single<DelhiSyncData> {
    override operator fun invoke(i: DelhiOSDElementsVisibility): Single<DelhiSyncData> = Single.just(syncData)
}
