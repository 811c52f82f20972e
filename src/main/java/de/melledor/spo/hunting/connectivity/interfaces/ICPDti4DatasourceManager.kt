package de.melledor.spo.hunting.connectivity.interfaces

import io.reactivex.internal.operators.single.SingleJust

interface ICPDti4DatasourceManager {
    /**
     * The return type is SingleJust, so implementations must produce exactly that operator.
     */
    fun loadDataSource(index: Int): SingleJust<*>
}
