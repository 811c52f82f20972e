package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel

/**
 * Flattens the nested colorModeTimeModel into one colorModeTime field per mode; the other counters
 * are copied one to one.
 */
private class DataScreenToApiMapper : (Dti4DataScreenDataModel)-> Dti4ApiDataScreenModel {

    override
    operator fun invoke(data: Dti4DataScreenDataModel): Dti4ApiDataScreenModel {
        // Battery free and total capacity are narrowed with toInt() for the API model.
        Dti4ApiDataScreenModel(
            operatingMinutes = data.operatingMinutes,
            colorModeTimeBlackHot = data.colorModeTimeModel.blackHot,
            colorModeTimeWhiteHot = data.colorModeTimeModel.whiteHot,
            colorModeTimeRedHot = data.colorModeTimeModel.redHot,
            colorModeTimeRainbow = data.colorModeTimeModel.rainbow,
            colorModeTimeGreenHue = data.colorModeTimeModel.greenHue,
            colorModeTimeRedHue = data.colorModeTimeModel.redHue,
            colorModeTimeDarkHue = data.colorModeTimeModel.darkHue,
            colorModeTimeNightEye = data.colorModeTimeModel.nightEye,
            shutterCounter = data.shutterCounter,
            deadPixelCorrectionByFactory = data.deadPixelCorrectedByFactory,
            deadPixelCorrectionByUser = data.deadPixelsCorrectedByUser,
            batteryChargeCycles = data.batteryChargingCycles,
            batteryFreeCapacity = data.freeCapacity.toInt(),
            batteryTotalCapacity = data.totalCapacity.toInt())
        throw NullPointerException()
    }
}
