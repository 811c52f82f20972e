/*
 * Supplies the gallery filters provider by building a CPDelhiGalleryFiltersProvider around the
 * Context that the app context factory returns. Each get call constructs a new instance, which
 * callers see only through the ICPGalleryFiltersProvider interface.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiGalleryFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

public class CPDelhiGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory(
  public val providersModule: CPDelhiGalleryProvidersModule,
  contextProvider: AppModule_AppContextFactory
) : Factory<ICPGalleryFiltersProvider> {
  public val contextProvider: Provider<Context> = contextProvider

  override fun get(): ICPGalleryFiltersProvider {
    return CPDelhiGalleryFiltersProvider(contextProvider.get())
  }
}
