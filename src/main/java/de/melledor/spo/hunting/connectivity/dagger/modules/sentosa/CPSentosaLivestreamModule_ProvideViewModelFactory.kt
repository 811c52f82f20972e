/*
 * Builds a CPSentosaLivestreamViewModel for Dagger by taking one value from each of seven
 * providers and passing them to the view model constructor in order. The context,
 * connected-product service and media-store provider arrive as concrete factory classes and are
 * stored as Provider fields when this object is built. get then treats every dependency the same
 * way, reading each provider once per call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream.CPSentosaLivestreamViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache
import de.melledor.spo.hunting.shared.providers.settings.SentosaStreamingSettings

import javax.inject.Provider

internal class CPSentosaLivestreamModule_ProvideViewModelFactory(
  val module: CPSentosaLivestreamModule,
  val streamingSettings: Provider<IStreamingSettings>,
  val sentosaSettings: Provider<SentosaStreamingSettings>,
  val connectionManager: Provider<ICPSentosaConnectionManager>,
  context: AppModule_AppContextFactory,
  connectedProductService: DataModule_ProvidesCachedConnFactory,
  val connectedProductCache: Provider<IConnectedProductsMediaCache>,
  mediaStoreProvider: CPMediaStoreProvider_Factory,
) : Factory<CPSentosaLivestreamViewModel> {
  /**
   * This assignment compiles only because AppModule_AppContextFactory is a Provider<Context>. get
   * sees only this field type.
   */
  val context: Provider<Context> = context
  val connectedProductService: Provider<IConnectedProductService> = connectedProductService
  val mediaStoreProvider: Provider<CPMediaStoreProvider> = mediaStoreProvider

  /**
   * Each call builds a new view model around whatever the providers return at that moment.
   * Argument order must match the view model's constructor parameters.
   */
  override fun get(): CPSentosaLivestreamViewModel =
      CPSentosaLivestreamViewModel(streamingSettings.get(), sentosaSettings.get(), connectionManager.get(),
          context.get(), connectedProductService.get(), connectedProductCache.get(), mediaStoreProvider.get())
}
