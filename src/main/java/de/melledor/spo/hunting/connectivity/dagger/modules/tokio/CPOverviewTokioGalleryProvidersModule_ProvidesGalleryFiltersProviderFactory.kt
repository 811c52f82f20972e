/*
 * Creates a CPTokioGalleryFiltersProvider from a Context and returns it as the
 * ICPGalleryFiltersProvider interface. Unlike the sibling factories typed as Factory of Any, this
 * one declares its product type, so callers receive the interface without a cast.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.providers.tokio.CPTokioGalleryFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPOverviewTokioGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory(
    module: CPOverviewTokioGalleryProvidersModule,
    contextProvider: AppModule_AppContextFactory
) : Any(), Factory<ICPGalleryFiltersProvider> {

    @JvmField val module: CPOverviewTokioGalleryProvidersModule
    @JvmField val contextProvider: Provider<Context>

    init {
        this.module = module
        this.contextProvider = contextProvider as Provider<Context>
    }

    /**
     * A new filters provider is built on each call, and the Context is fetched from
     * contextProvider again each time.
     */
    override fun get(): ICPGalleryFiltersProvider {
        val context = this.contextProvider.get()

        return CPTokioGalleryFiltersProvider(context)
    }

}
