/*
 * Supplies the gallery filters provider, returning the DTI4-specific CPDti4GalleryFiltersProvider
 * under the ICPGalleryFiltersProvider interface so consumers depend only on the interface.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.dti4.CPDti4GalleryFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPOverviewDti4GalleryProvidersModule_ProvidesGalleryFiltersProviderFactory(
        module: CPOverviewDti4GalleryProvidersModule,
        context: AppModule_AppContextFactory
) : Factory<ICPGalleryFiltersProvider> {
    val module: CPOverviewDti4GalleryProvidersModule
    val context: Provider<Context>

    init {
        this.module = module
        this.context = context
    }

    /**
     * Built from the application Context on every call; no instance is kept between calls, so any
     * scoping must come from the component using this factory.
     */
    override fun get(): ICPGalleryFiltersProvider {
        return CPDti4GalleryFiltersProvider(context.get())
    }
}
