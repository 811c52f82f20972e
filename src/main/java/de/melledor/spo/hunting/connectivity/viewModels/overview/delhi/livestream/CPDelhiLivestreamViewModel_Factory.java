/*
 * Dagger factory that assembles a CPDelhiLivestreamViewModel from six dependencies: the Delhi
 * connection manager, a hunting Wi-Fi manager, the Delhi repository, the connected product
 * service, streaming settings and a connected products media cache. The factory only stores the
 * providers; nothing is resolved until get() is called.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import javax.inject.Provider;

public final class CPDelhiLivestreamViewModel_Factory implements Factory {
  public final Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider;

  public final Provider<IHuntingWifiManager> wifiManagerProvider;

  public final Provider<CPDelhiRepository> repositoryProvider;

  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  public final Provider<IStreamingSettings> settingsProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  /**
   * Providers are kept as given and never checked for null here, so a null provider only fails
   * later, when get() dereferences it.
   */
  public CPDelhiLivestreamViewModel_Factory(
      Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider,
      Provider<IHuntingWifiManager> wifiManagerProvider,
      Provider<CPDelhiRepository> repositoryProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<IStreamingSettings> settingsProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider) {
    this.delhiConnectionManagerProvider = delhiConnectionManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.settingsProvider = settingsProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
  }

  /**
   * Each call creates a new view model, asking the six providers in the order the constructor
   * declares them, from connection manager through media cache. Swapping two arguments of the same
   * type would compile, so the order must match the constructor exactly.
   */
  @Override
  public final Object get() {
    return new CPDelhiLivestreamViewModel(
        delhiConnectionManagerProvider.get(),
        wifiManagerProvider.get(),
        repositoryProvider.get(),
        connectedProductServiceProvider.get(),
        settingsProvider.get(),
        connectedProductCacheProvider.get());
  }
}
