/*
 * Writes the calibration mode to the device through the controller. It converts the stored
 * nucCalibration value with DelhiCalibrationMode.getInstance before the write; the Int argument is
 * ignored apart from fixing the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class CalibrationModeWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Int) -> Single<DelhiCalibrationMode> {
    override operator fun invoke(i: Int) = controller.writeCalibrationMode(
        DelhiCalibrationMode.getInstance(settings.nucCalibration),
        isProfile
    )
}
