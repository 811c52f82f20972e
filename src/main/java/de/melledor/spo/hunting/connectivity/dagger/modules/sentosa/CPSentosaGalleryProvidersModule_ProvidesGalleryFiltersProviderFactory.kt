/*
 * Supplies the gallery filters provider that both Sentosa preview view model factories take as an
 * input. get() reads the application Context from the recast app-context factory and returns a new
 * CPSentosaGalleryFiltersProvider each time, typed as ICPGalleryFiltersProvider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPSentosaGalleryFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPSentosaGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory(
    val module: CPSentosaGalleryProvidersModule,
    contextFactory: AppModule_AppContextFactory
) : Factory<ICPGalleryFiltersProvider> {

    val contextProvider: Provider<Context> = contextFactory as Provider<Context>

    override fun get(): ICPGalleryFiltersProvider =
        CPSentosaGalleryFiltersProvider(contextProvider.get())
}
