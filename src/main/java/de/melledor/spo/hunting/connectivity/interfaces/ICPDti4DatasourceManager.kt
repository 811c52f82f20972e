/*
 * Loads one Dti4 data screen model by index as an RxJava Single.
 */
package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel
import io.reactivex.Single

interface ICPDti4DatasourceManager {
    fun loadDataSource(index: Int): Single<Dti4DataScreenDataModel>
}
