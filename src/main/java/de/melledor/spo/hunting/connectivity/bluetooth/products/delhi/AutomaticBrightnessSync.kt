package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class AutomaticBrightnessSync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        // If the read fails, the Single errors and DisplaySyncApply never runs, so
        // syncData is not changed.
        return bleController.readAutomaticBrightness(true).map(
            DisplaySyncApply(syncData)
        )
    }

}
