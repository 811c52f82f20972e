/*
 * Reads the scene mode through the controller and folds the value into a copy of the incoming sync
 * data with SceneModeSyncApply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

class SceneModeSyncStep(private val bleController: DelhiBleController) : (DelhiSyncData) -> Single<DelhiSyncData> by { data ->
    bleController.readSceneMode(true)
        .map(SceneModeSyncApply(data))
}
