/*
 * Dagger factory that creates a GalleryPathProvider from the application context each time get()
 * is called.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import javax.inject.Provider

class CPOverviewSingapurGalleryProvidersModule_ProvideFilePathProviderFactory(
  val `module`: CPOverviewSingapurGalleryProvidersModule,
  contextFactory: AppModule_AppContextFactory
) : Factory<GalleryPathProvider> {
  /**
   * The app-context factory is held only as a Provider of Context, so get() depends on nothing but
   * that interface.
   */
  val contextProvider: Provider<Context> = contextFactory

  override fun get(): GalleryPathProvider = GalleryPathProvider(contextProvider.get())
}
