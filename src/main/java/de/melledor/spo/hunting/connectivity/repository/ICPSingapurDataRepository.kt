package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single

/**
 * Repository interface for Singapur devices.
 */
interface ICPSingapurDataRepository {

    /**
     * fetches diagnosis and storage data from device and returns them as an dataset
     */
    fun fetchDiagnosisData(): Single<SingapurToDataModel>

    /**
     *  Requests storage data
     */
    fun getStorageInfo(): Single<TCPResponseModel.SdCardInfo>

    /**
     * Requests the basic info of the cp device
     */
    fun getBasicInfo(): Single<Boolean>

    /**
     * Set diagnostic data on the singapur device
     */
    fun setDiagnosticData(indexDevice: Int, data: SingapurToDataModel): Single<SingapurToDataModel>

    /**
     * Returns cached singapur diagnosis data.
     */
    fun getDiagnosisDataFromCache(index: Int): Single<SingapurToDataModel>
}
