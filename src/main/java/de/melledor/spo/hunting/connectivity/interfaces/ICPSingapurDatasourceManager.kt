package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleJust

/**
 * Return types fix the operator: flatMapSingle for observeItems, just for loadItem and flatMap for
 * uploadData.
 */
interface ICPSingapurDatasourceManager{
    fun observeItems(): ObservableFlatMapSingle<*, *>
    fun loadItem(index: Int): SingleJust<*>
    fun uploadData(index: Int, data: SingapurToDataModel): SingleFlatMap<*, *>
}
