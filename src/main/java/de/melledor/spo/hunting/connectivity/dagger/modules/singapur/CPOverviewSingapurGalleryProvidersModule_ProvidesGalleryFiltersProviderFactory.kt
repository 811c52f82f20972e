/*
 * Dagger factory that answers requests for the gallery-filters interface with a new
 * Singapur-specific filters provider built on the application context.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.singapur.CPSingapurGalleryFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import javax.inject.Provider

class CPOverviewSingapurGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory(
  val `module`: CPOverviewSingapurGalleryProvidersModule,
  contextFactory: AppModule_AppContextFactory
) : Factory<ICPGalleryFiltersProvider> {
  val contextProvider: Provider<Context> = contextFactory

  /**
   * Callers see only the interface type. A fresh provider object is made on every call and none is
   * reused.
   */
  override fun get(): ICPGalleryFiltersProvider =
      CPSingapurGalleryFiltersProvider(contextProvider.get())
}
