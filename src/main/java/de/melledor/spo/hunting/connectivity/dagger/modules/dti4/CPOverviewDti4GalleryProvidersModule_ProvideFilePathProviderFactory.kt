/*
 * Supplies a GalleryPathProvider for the DTI4 gallery, built from the application Context obtained
 * through the app-context factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPOverviewDti4GalleryProvidersModule_ProvideFilePathProviderFactory(
        module: CPOverviewDti4GalleryProvidersModule,
        context: AppModule_AppContextFactory) : Factory<GalleryPathProvider> {
    val module: CPOverviewDti4GalleryProvidersModule
    val context: Provider<Context>

    init {
        this.module = module
        this.context = context
    }

    /**
     * Each call creates a fresh GalleryPathProvider, fetching the Context from its provider every
     * time instead of storing it.
     */
    override fun get(): GalleryPathProvider {
        return GalleryPathProvider(context.get())
    }
}
