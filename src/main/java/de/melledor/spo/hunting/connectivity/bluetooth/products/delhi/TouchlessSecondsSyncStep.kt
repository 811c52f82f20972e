/*
 * Reads the touchless standby seconds through the controller and applies them to a copy of the
 * incoming sync data; a failed read surfaces as the Single's error.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

class TouchlessSecondsSyncStep(private val bleController: DelhiBleController) : (DelhiSyncData) -> Single<DelhiSyncData> by { data ->
    bleController.readTouchlessStandbySeconds(true)
        .map(TouchlessSecondsSyncApply(data))
}
