/*
 * Delegates to getProfile with profile number 2, passing the sync data and name unchanged. The
 * returned Single comes entirely from DelhiBleController.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class ReadProfile2(private val bleController: DelhiBleController, val name: String) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        return bleController.getProfile(2, syncData, name)
    }
}
