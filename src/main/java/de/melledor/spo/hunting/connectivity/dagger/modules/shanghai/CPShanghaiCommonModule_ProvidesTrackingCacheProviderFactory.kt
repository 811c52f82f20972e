/*
 * Supplies the Shanghai tracking cache provider type. It is backed by a
 * CPShanghaiTrackingCacheProvider built with the context from the app module's context factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.shanghai.CPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.providers.shanghai.ICPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPShanghaiCommonModule_ProvidesTrackingCacheProviderFactory(
  val module: CPShanghaiCommonModule,
  context: AppModule_AppContextFactory,
) : Factory<ICPShanghaiTrackingCacheProvider> {
  val context: Provider<Context> = context

  /**
   * The return type is the interface, so consumers such as the overview view model factory depend
   * only on ICPShanghaiTrackingCacheProvider.
   */
  override fun get(): ICPShanghaiTrackingCacheProvider = CPShanghaiTrackingCacheProvider(context.get())
}
