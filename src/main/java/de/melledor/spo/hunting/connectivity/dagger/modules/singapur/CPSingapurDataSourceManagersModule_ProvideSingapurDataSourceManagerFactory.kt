/*
 * Supplies a CPSingapurDatasourceManager by pairing a screen cache with a data service wrapper.
 * Each is fetched from its provider on every get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.managers.CPSingapurDatasourceManager
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSingapurDataService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSingapurDataScreenCache

import javax.inject.Provider

public class CPSingapurDataSourceManagersModule_ProvideSingapurDataSourceManagerFactory(
  public val module: CPSingapurDataSourceManagersModule,
  public val cacheProvider: Provider<ICPSingapurDataScreenCache>,
  public val serviceWrapperProvider: Provider<IApiSingapurDataService>,
) : Factory<Any> {
  public override fun `get`(): Any {
    // Unlike the casting factories in this package, both providers arrive already typed, so get
    // needs no casts. The cache is fetched before the service wrapper.
    val cache: ICPSingapurDataScreenCache = cacheProvider.get()
    val serviceWrapper: IApiSingapurDataService = serviceWrapperProvider.get()
    return CPSingapurDatasourceManager(cache, serviceWrapper)
  }
}
