/*
 * Implements the DTI4 repository in two ways: live values are read through the TCP request
 * service, and cached values come through the datasource manager. Both are turned into
 * Dti4ToDataModel. The live path zips a storage request with a diagnosis request, while the cached
 * path maps one stored entry. The storage-info and basic-info calls return the service's Singles
 * unchanged.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.interfaces.ICPDti4DatasourceManager
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

class DefaultDti4DataRepository(
    @JvmField val service: ITCPRequestInterface,
    @JvmField val dataSourceManager: ICPDti4DatasourceManager,
) : ICPDti4DataRepository {

    /**
     * Single.zip emits only once both requests succeed and fails with whichever error arrives
     * first, so one failing request loses the whole dataset.
     */
    override fun fetchDiagnosisData(): Single<Dti4ToDataModel> {
        val storageInfo = service.requestStorageInfo()
        val diagnosisData = service.requestDiagnosisData()

        // Free capacity comes from the storage reply and every other counter from the diagnosis
        // reply's value. totalCapacity is a fixed constant, not a device reading, and matches the
        // cached and screen mappings.
        return Single.zip(storageInfo, diagnosisData) { info, data ->
            Dti4ToDataModel(
                operatingMinutes = data.value.operatingTime.toUInt(),
                freeCapacity = info.available.toULong(),
                batteryChargingCycles = data.value.chargingCycles,
                deadPixelCorrectedByFactory = data.value.deadPixelsCorrectedByFactory,
                deadPixelsCorrectedByUser = data.value.deadPixelsCorrectedByUser,
                shutterCounter = data.value.shoutCount,
                colorModeTime = data.value.colorModeTime.let {
                    // Copies the color mode times field by field into the domain model, so the
                    // result does not reuse the response type.
                    ColorModeTimeModel(
                        whiteHot = it.whiteHot,
                        blackHot = it.blackHot,
                        redHot = it.redHot,
                        rainbow = it.rainbow,
                        greenHue = it.greenHue,
                        RedHue = it.RedHue,
                        DarkHue = it.DarkHue,
                        NightEye = it.NightEye
                    )
                },
                totalCapacity = 0x2000000uL
            )
        }
    }

    override fun getStorageInfo(): Single<TCPResponseModel.SdCardInfo> {
        return service.requestStorageInfo()
    }

    override fun getBasicInfo(): Single<Boolean> {
        return service.requestBasicInfo()
    }

    override fun getDiagnosisDataFromCache(index: Int): Single<Dti4ToDataModel> {
        // Unlike the live path, the cached entry already holds a ColorModeTimeModel and fields
        // pass straight through without conversion.
        return dataSourceManager.loadDataSource(index).map {
            Dti4ToDataModel(
                operatingMinutes = it.operatingMinutes,
                freeCapacity = it.freeCapacity,
                batteryChargingCycles = it.batteryChargingCycles,
                deadPixelCorrectedByFactory = it.deadPixelCorrectedByFactory,
                deadPixelsCorrectedByUser = it.deadPixelsCorrectedByUser,
                shutterCounter = it.shutterCounter,
                colorModeTime = it.colorModeTimeModel,
                totalCapacity = 0x2000000uL
            )
        }
    }
}
