package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurDataScreenDataModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The data screens of Singapur devices: cached per product and sent to the backend.
 */
interface ICPSingapurDatasourceManager{
    /** Sends every cached data screen to the backend, one call each. */
    fun sendDiagnosticData(): Observable<*>
    fun loadItem(index: Int): Single<SingapurDataScreenDataModel>
    fun uploadData(index: Int, data: SingapurToDataModel): Single<SingapurDataScreenDataModel>
}
