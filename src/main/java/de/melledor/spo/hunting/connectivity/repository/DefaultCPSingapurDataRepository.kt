package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tcp.responseModels.ColorModeTimeApiModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * @property dataSourceManager Used to retrieve the data models from the different data sources and convert them into the common domain model.
 * @property service TCP interface used to request data from the device.
 */
class DefaultCPSingapurDataRepository @Inject constructor(
    private val service: ITCPRequestInterface,
    private val dataSourceManager: ICPSingapurDatasourceManager
) : ICPSingapurDataRepository {

    /**
     * Used to retrieve the most up-to-date diagnosis data from the device.
     * Combines the storage info and the diagnosis data into one.
     * */
    override fun fetchDiagnosisData(): Single<SingapurToDataModel> =
        Single.zip(
            service.requestStorageInfo(),
            service.requestDiagnosisData()
        ) { storageInfo, diagnosisData ->
            val diagnosisDataModel = diagnosisData.value
            // Emits only after both device requests succeed; if either fails, the zipped Single
            // fails and no partial model is built. The second argument is fixed at 32 × 1024 ×
            // 1024 = 33,554,432 and is not read from storageInfo. Only the available amount comes
            // from the device.
            SingapurToDataModel(
                diagnosisDataModel.operatingTime.toUInt(),
                32uL * 1024uL * 1024uL,
                storageInfo.available.toULong(),
                diagnosisDataModel.colorModeTime.convert(),
                diagnosisDataModel.chargingCycles,
                diagnosisDataModel.deadPixelsCorrectedByFactory,
                diagnosisDataModel.deadPixelsCorrectedByUser,
                diagnosisDataModel.shoutCount
            )
        }

    /**
     * Fetch storage info from the device.
     * */
    override fun getStorageInfo(): Single<TCPResponseModel.SdCardInfo> =
        service.requestStorageInfo()

    /**
     * Request the basic device info.
     * */
    override fun getBasicInfo(): Single<Boolean> =
        service.requestBasicInfo()

    /**
     * Passes the diagnostic data for the given [type] to the data source manager
     * and maps the result back into the domain model.
     * */
    override fun setDiagnosticData(type: Int, diagnosticData: SingapurToDataModel): Single<SingapurToDataModel> {
        // Errors from uploadData pass through unchanged. On success, the returned item is rebuilt
        // with the same fixed 33,554,432 as the second argument, whatever the input model carried
        // there.
        return dataSourceManager.uploadData(type, diagnosticData).map {
            SingapurToDataModel(
                it.operatingMinutes,
                32uL * 1024uL * 1024uL,
                it.freeCapacity,
                it.colorModeTimeModel,
                it.batteryChargingCycles,
                it.deadPixelCorrectedByFactory,
                it.deadPixelsCorrectedByUser,
                it.shutterCounter
            )
        }
    }

    /**
     * Loads the diagnosis data stored for the given [type] and maps it into the domain model.
     * */
    override fun getDiagnosisDataFromCache(type: Int): Single<SingapurToDataModel> {
        // Uses the same field mapping and fixed second argument as setDiagnosticData, so cached
        // and uploaded data produce the same model shape. Keep the two mappings in step when
        // fields change.
        return dataSourceManager.loadItem(type).map {
            SingapurToDataModel(
                it.operatingMinutes,
                32uL * 1024uL * 1024uL,
                it.freeCapacity,
                it.colorModeTimeModel,
                it.batteryChargingCycles,
                it.deadPixelCorrectedByFactory,
                it.deadPixelsCorrectedByUser,
                it.shutterCounter
            )
        }
    }

    /**
     * Converts the color mode times received from the device into the domain model.
     * */
    private fun ColorModeTimeApiModel.convert(): ColorModeTimeModel =
        ColorModeTimeModel(
            whiteHot,
            blackHot,
            redHot,
            rainbow,
            greenHue,
            RedHue,
            DarkHue,
            NightEye
        )
}
