package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * Repository interface for Singapur devices. setDiagnosticData and getDiagnosisDataFromCache
 * return SingleMap with wildcard types, so the compiler does not check what they emit.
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
    fun setDiagnosticData(indexDevice: Int, data: SingapurToDataModel): SingleMap<*, *>

    /**
     * Returns cached singapur diagnosis data.
     */
    fun getDiagnosisDataFromCache(index: Int): SingleMap<*, *>
}
