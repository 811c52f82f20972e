/*
 * Dagger members injector that fills seven fields of an existing ConnectionStatusService. It keeps
 * one Provider per dependency. injectMembers asks each provider for a value and writes it through
 * the matching static inject method, in a fixed order from the analytics provider to the
 * connection shared-prefs provider. Each static inject method can also be called alone to set a
 * single field. Because the fields are assigned directly, they must be visible to this class from
 * within the same package.
 */
package de.melledor.spo.hunting.connectivity.service;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.providers.IConnectionSharedPrefsProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;

import javax.inject.Provider;

public final class ConnectionStatusService_MembersInjector
        implements MembersInjector<ConnectionStatusService> {
  /**
   * Every provider is queried on each injectMembers call; whether that yields a shared or a fresh
   * object depends on how the provider is bound.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<ICPSingapurConnectionManager> singapurConnectionManagerProvider;

  private final Provider<ICPDti4ConnectionManager> dti4ConnectionManagerProvider;

  private final Provider<ICPTokioConnectionManager> tokioConnectionManagerProvider;

  private final Provider<IConnectedProductService> connectedProductsServiceProvider;

  private final Provider<IHuntingWifiManager> wifiManagerProvider;

  private final Provider<IConnectionSharedPrefsProvider> connectionSharedPrefsProvider;

  /**
   * Only stores the providers and calls none of them, so dependencies are resolved when
   * injectMembers runs, not when the injector is built.
   */
  public ConnectionStatusService_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<ICPSingapurConnectionManager> singapurConnectionManagerProvider,
      Provider<ICPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<ICPTokioConnectionManager> tokioConnectionManagerProvider,
      Provider<IConnectedProductService> connectedProductsServiceProvider,
      Provider<IHuntingWifiManager> wifiManagerProvider,
      Provider<IConnectionSharedPrefsProvider> connectionSharedPrefsProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
    this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
    this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
    this.connectedProductsServiceProvider = connectedProductsServiceProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectionSharedPrefsProvider = connectionSharedPrefsProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same seven providers in the same
   * order.
   */
  public static MembersInjector<ConnectionStatusService> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<ICPSingapurConnectionManager> singapurConnectionManagerProvider,
      Provider<ICPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<ICPTokioConnectionManager> tokioConnectionManagerProvider,
      Provider<IConnectedProductService> connectedProductsServiceProvider,
      Provider<IHuntingWifiManager> wifiManagerProvider,
      Provider<IConnectionSharedPrefsProvider> connectionSharedPrefsProvider) {
    return new ConnectionStatusService_MembersInjector(
        analyticsProviderProvider,
        singapurConnectionManagerProvider,
        dti4ConnectionManagerProvider,
        tokioConnectionManagerProvider,
        connectedProductsServiceProvider,
        wifiManagerProvider,
        connectionSharedPrefsProvider);
  }

  /**
   * Fields are set one after another. If a provider's get throws, the fields after it stay
   * unchanged while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(ConnectionStatusService instance) {
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectSingapurConnectionManager(instance, singapurConnectionManagerProvider.get());
    injectDti4ConnectionManager(instance, dti4ConnectionManagerProvider.get());
    injectTokioConnectionManager(instance, tokioConnectionManagerProvider.get());
    injectConnectedProductsService(instance, connectedProductsServiceProvider.get());
    injectWifiManager(instance, wifiManagerProvider.get());
    injectConnectionSharedPrefs(instance, connectionSharedPrefsProvider.get());
  }

  /**
   * A plain field write with no check, so it overwrites any earlier value, and passing null leaves
   * the field null; the other inject methods below behave the same way.
   */
  public static void injectAnalyticsProvider(ConnectionStatusService instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSingapurConnectionManager(ConnectionStatusService instance,
      ICPSingapurConnectionManager singapurConnectionManager) {
    instance.singapurConnectionManager = singapurConnectionManager;
  }

  public static void injectDti4ConnectionManager(ConnectionStatusService instance,
      ICPDti4ConnectionManager dti4ConnectionManager) {
    instance.dti4ConnectionManager = dti4ConnectionManager;
  }

  public static void injectTokioConnectionManager(ConnectionStatusService instance,
      ICPTokioConnectionManager tokioConnectionManager) {
    instance.tokioConnectionManager = tokioConnectionManager;
  }

  public static void injectConnectedProductsService(ConnectionStatusService instance,
      IConnectedProductService connectedProductsService) {
    // The provider's value is typed by the IConnectedProductService interface, so any
    // implementation bound to it lands in this field.
    instance.connectedProductsService = connectedProductsService;
  }

  public static void injectWifiManager(ConnectionStatusService instance,
      IHuntingWifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectConnectionSharedPrefs(ConnectionStatusService instance,
      IConnectionSharedPrefsProvider connectionSharedPrefs) {
    // The last field written by injectMembers, so it is set only if every earlier provider
    // returned without throwing.
    instance.connectionSharedPrefs = connectionSharedPrefs;
  }
}
