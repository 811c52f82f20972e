/*
 * Reads a product's data screen model from the cache and hands it back to callers wrapped in a
 * Single.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.interfaces.ICPDti4DatasourceManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDti4DataService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDti4DataScreenCache

import io.reactivex.Single

internal class CPDti4DatasourceManager(dataScreenCache: ICPDti4DataScreenCache, apiDataService: IApiDti4DataService) : ICPDti4DatasourceManager {

    private val dataScreenCache = dataScreenCache
    private val apiDataService = apiDataService

    override
    /**
     * The cache is read when this method is called, not on subscription, and a null entry throws
     * NullPointerException here through the !! operator.
     */
    fun loadDataSource(productId: Int): Single<Dti4DataScreenDataModel> = Single.just(dataScreenCache.getDataScreen(productId)!!)
}
