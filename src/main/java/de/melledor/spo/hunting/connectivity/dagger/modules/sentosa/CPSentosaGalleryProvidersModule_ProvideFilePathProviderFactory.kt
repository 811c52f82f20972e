/*
 * Supplies the gallery path provider for Sentosa gallery items. The app-context factory is recast
 * once into a Provider of Context. Each get() wraps a fresh Context lookup in a new
 * SentosaGalleryPathProvider, which is exposed only through the IGalleryPathProvider interface.
 * The local preview view model factory takes this factory as an input.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.helpers.ui.SentosaGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPSentosaGalleryProvidersModule_ProvideFilePathProviderFactory(
    val module: CPSentosaGalleryProvidersModule,
    contextFactory: AppModule_AppContextFactory
) : Factory<IGalleryPathProvider<ICPSentosaGalleryItemModel>> {

    val contextProvider: Provider<Context> = contextFactory as Provider<Context>

    override fun get(): IGalleryPathProvider<ICPSentosaGalleryItemModel> =
        SentosaGalleryPathProvider(contextProvider.get())
}
