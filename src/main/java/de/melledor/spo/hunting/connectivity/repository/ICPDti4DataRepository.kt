package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 *   Repository-Interface für DTI4-Geräte
 */
interface ICPDti4DataRepository {

    /**
     * fetches diagnosis and storage data from device and returns them as an dataset
     */
    fun fetchDiagnosisData(): Single<Dti4ToDataModel>

    /**
     *  Requests storage data from the device
     */
    fun getStorageInfo(): Single<TCPResponseModel.SdCardInfo>

    /**
     * Requests the basic info of the cp device
     */
    fun getBasicInfo(): Single<Boolean>

    /**
     * Returns cached DTI4 diagnosis data.
     */
    fun getDiagnosisDataFromCache(index: Int): Single<Dti4ToDataModel>
}
