/*
 * Writes the scene mode to the device through the controller. It converts the stored sceneMode
 * value with DelhiSceneMode.getInstance first. Its input type matches CalibrationModeWriter's
 * output, but that value is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class SceneModeWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (DelhiCalibrationMode) -> Single<DelhiSceneMode> {
    override operator fun invoke(i: DelhiCalibrationMode) = controller.writeSceneMode(
        DelhiSceneMode.getInstance(settings.sceneMode),
        isProfile
    )
}
