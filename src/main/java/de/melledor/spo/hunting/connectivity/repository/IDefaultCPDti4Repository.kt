package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * DTI4 device access. getDataMap emits a wildcard type, so callers cast the result.
 */
interface IDefaultCPDti4Repository {
    fun getDataMap(): SingleMap<*, *>

    fun fetchBasicResponse(): Single<TCPResponseModel.BasicResponse>

    fun fetchValue(id: Int): Single<Int>
}
