/*
 * Supplies a gallery path provider typed for ICPGalleryItemModel items by taking a Context from
 * the app context factory and wrapping it in GalleryPathProvider. Nothing is cached here, so every
 * get call builds a fresh GalleryPathProvider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

public class CPDelhiGalleryProvidersModule_ProvideFilePathProviderFactory(
  public val providersModule: CPDelhiGalleryProvidersModule,
  contextProvider: AppModule_AppContextFactory
) : Factory<IGalleryPathProvider<ICPGalleryItemModel>> {
  /**
   * Stored as Provider<Context>, so get needs only the Provider interface of the app context
   * factory.
   */
  public val contextProvider: Provider<Context> = contextProvider

  override fun get(): IGalleryPathProvider<ICPGalleryItemModel> {
    return GalleryPathProvider(contextProvider.get())
  }
}
