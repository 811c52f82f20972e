/*
 * Reads the touchless standby activity flag through the controller, then uses
 * TouchlessActivitySyncApply to write it into a copy of the incoming sync data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

class TouchlessActivitySyncStep(private val bleController: DelhiBleController) : (DelhiSyncData) -> Single<DelhiSyncData> by { data ->
    bleController.readTouchlessStandbyActivity(true)
        .map(TouchlessActivitySyncApply(data))
}
