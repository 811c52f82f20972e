/*
 * Dagger factory for CPSentosaLivestreamViewModel, which needs seven collaborators: general and
 * Sentosa-specific streaming settings, the Sentosa connection manager, an Android Context, the
 * connected product service, the connected-products media cache and a media store provider. The
 * constructor stores the seven providers without resolving any of them. On each call, get()
 * resolves every one and passes them straight to the view model constructor.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.providers.settings.SentosaStreamingSettings;

import javax.inject.Provider;

public final class CPSentosaLivestreamViewModel_Factory implements Factory<CPSentosaLivestreamViewModel> {
  /**
   * This field is typed to the IStreamingSettings interface, while the next field asks for the
   * concrete SentosaStreamingSettings class. Each type therefore needs its own binding, and the
   * view model receives both.
   */
  public final Provider<IStreamingSettings> settingsProvider;

  public final Provider<SentosaStreamingSettings> sentosaSettingsProvider;

  public final Provider<ICPSentosaConnectionManager> connectionManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  public final Provider<CPMediaStoreProvider> mediaStoreProviderProvider;

  public CPSentosaLivestreamViewModel_Factory(
      Provider<IStreamingSettings> settingsProvider,
      Provider<SentosaStreamingSettings> sentosaSettingsProvider,
      Provider<ICPSentosaConnectionManager> connectionManagerProvider,
      Provider<Context> contextProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<CPMediaStoreProvider> mediaStoreProviderProvider) {
    this.settingsProvider = settingsProvider;
    this.sentosaSettingsProvider = sentosaSettingsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contextProvider = contextProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.mediaStoreProviderProvider = mediaStoreProviderProvider;
  }

  /**
   * Argument order must match the view model constructor exactly: both settings come first, then
   * the connection manager, Context, service, cache and media store. Each provider's get() runs
   * once per call.
   */
  @Override
  public CPSentosaLivestreamViewModel get() {
    return new CPSentosaLivestreamViewModel(
        settingsProvider.get(),
        sentosaSettingsProvider.get(),
        connectionManagerProvider.get(),
        contextProvider.get(),
        connectedProductServiceProvider.get(),
        connectedProductCacheProvider.get(),
        mediaStoreProviderProvider.get());
  }
}
