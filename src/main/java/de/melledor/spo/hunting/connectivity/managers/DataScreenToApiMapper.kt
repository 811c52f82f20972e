/*
 * Converts a cached data screen model into the API model field by field, flattening the
 * per-color-mode operating times into separate totals and narrowing the minutes and capacities to
 * Int.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel

/**
 * Implementing the function type lets an instance be passed wherever a (Dti4DataScreenDataModel)
 * -> Dti4ApiDataScreenModel is expected and called like a function.
 */
private class DataScreenToApiMapper : (Dti4DataScreenDataModel)-> Dti4ApiDataScreenModel {

    override
    operator fun invoke(data: Dti4DataScreenDataModel): Dti4ApiDataScreenModel {
        // Only operatingMinutes, freeCapacity and totalCapacity go through toInt(); every other
        // field is passed on unchanged.
        return Dti4ApiDataScreenModel(
            totalOperatingTime = data.operatingMinutes.toInt(),
            totalOperatingTimeBlackHot = data.colorModeTimeModel.blackHot,
            totalOperatingTimeWhiteHot = data.colorModeTimeModel.whiteHot,
            totalOperatingTimeRedHot = data.colorModeTimeModel.redHot,
            totalOperatingTimeRainbow = data.colorModeTimeModel.rainbow,
            totalOperatingTimeGreenHue = data.colorModeTimeModel.greenHue,
            totalOperatingTimeRedHue = data.colorModeTimeModel.RedHue,
            totalOperatingTimeDarkHue = data.colorModeTimeModel.DarkHue,
            totalOperatingTimeNightEye = data.colorModeTimeModel.NightEye,
            shutterCounter = data.shutterCounter,
            deadPixelsCorrectedByFactory = data.deadPixelCorrectedByFactory,
            deadPixelsCorrectedByUser = data.deadPixelsCorrectedByUser,
            batteryChargingCycles = data.batteryChargingCycles,
            freeStorageCapacity = data.freeCapacity.toInt(),
            totalStorageCapacity = data.totalCapacity.toInt())
    }
}
