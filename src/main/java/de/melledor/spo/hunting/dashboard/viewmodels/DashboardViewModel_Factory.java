/*
 * Builds a DashboardViewModel from seventeen injected providers. They cover the Bluetooth
 * controller, dashboard and settings services, profile, connected products, the Singapur and Tokio
 * data sources and preferences, assets, network and Sentosa diagnostic data. The constructor only
 * stores the providers, so no dependency is created when the factory itself is built. Each get()
 * call resolves every provider once, in declaration order, and hands the results to a new view
 * model. Whether repeated calls share instances depends on how each provider is scoped, and the
 * raw Factory type makes get() return Object.
 */
package de.melledor.spo.hunting.dashboard.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager;
import de.melledor.spo.hunting.connectivity.interfaces.ICPTokioDatasourceManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.dashboard.services.DashboardService;
import de.melledor.spo.hunting.dashboard.services.DashboardSettings;
import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.domain.preferences.SentosaDiagnosticDataPreferences;
import de.melledor.spo.hunting.domain.settings.IVotingSettings;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.shared.api.services.ApiSentosaDiagnosticDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService;
import de.melledor.spo.hunting.shared.data.AssetsUpdater;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory {
  /**
   * Every provider field is public and final; it is set once in the constructor and afterwards
   * only read by get().
   */
  public final Provider<LegacyBluetoothController> bluetoothConnectorProvider;

  public final Provider<DashboardService> dashboardServiceProvider;

  public final Provider<ISettingsService> settingsServiceProvider;

  public final Provider<IMyProfileService> profileServiceProvider;

  /**
   * One of two ConnectedProductsService providers; this one feeds the fifth constructor argument,
   * while serviceProvider feeds the fifteenth.
   */
  public final Provider<ConnectedProductsService> connectedProductServiceProvider;

  public final Provider<DashboardSettings> dashboardSettingsProvider;

  public final Provider<IVotingSettings> votingSettingsProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  /**
   * The Singapur and Tokio pairs each keep a data source manager and a preferences provider; the
   * Singapur preferences are typed as a concrete class, the Tokio ones as an interface.
   */
  public final Provider<ICPSingapurDatasourceManager> singapurDatasourceManagerProvider;

  public final Provider<ICPTokioDatasourceManager> tokioDatasourceManagerProvider;

  public final Provider<SingapurSharedPreferences> singapurSharedPreferencesProvider;

  public final Provider<ITokioPreferences> tokioSharedPreferencesProvider;

  public final Provider<AssetsUpdater> assetsUpdaterProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Second ConnectedProductsService provider, kept apart from connectedProductServiceProvider;
   * both are asked separately in get(), so the view model may receive two distinct instances or
   * one shared instance depending on the bindings behind them.
   */
  public final Provider<ConnectedProductsService> serviceProvider;

  public final Provider<ApiSentosaDiagnosticDataService> sentosaDiagnosticDataServiceProvider;

  public final Provider<SentosaDiagnosticDataPreferences> sentosaDiagnosticDataPreferencesProvider;

  /**
   * Parameter order mirrors the field order and the argument order in get(); swapping two
   * providers of the same type, such as the two ConnectedProductsService ones, would still compile
   * but put each into the wrong constructor slot.
   */
  public DashboardViewModel_Factory(
      Provider<LegacyBluetoothController> bluetoothConnectorProvider,
      Provider<DashboardService> dashboardServiceProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<IMyProfileService> profileServiceProvider,
      Provider<ConnectedProductsService> connectedProductServiceProvider,
      Provider<DashboardSettings> dashboardSettingsProvider,
      Provider<IVotingSettings> votingSettingsProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ICPSingapurDatasourceManager> singapurDatasourceManagerProvider,
      Provider<ICPTokioDatasourceManager> tokioDatasourceManagerProvider,
      Provider<SingapurSharedPreferences> singapurSharedPreferencesProvider,
      Provider<ITokioPreferences> tokioSharedPreferencesProvider,
      Provider<AssetsUpdater> assetsUpdaterProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<ConnectedProductsService> serviceProvider,
      Provider<ApiSentosaDiagnosticDataService> sentosaDiagnosticDataServiceProvider,
      Provider<SentosaDiagnosticDataPreferences> sentosaDiagnosticDataPreferencesProvider) {
    this.bluetoothConnectorProvider = bluetoothConnectorProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.dashboardSettingsProvider = dashboardSettingsProvider;
    this.votingSettingsProvider = votingSettingsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.singapurDatasourceManagerProvider = singapurDatasourceManagerProvider;
    this.tokioDatasourceManagerProvider = tokioDatasourceManagerProvider;
    this.singapurSharedPreferencesProvider = singapurSharedPreferencesProvider;
    this.tokioSharedPreferencesProvider = tokioSharedPreferencesProvider;
    this.assetsUpdaterProvider = assetsUpdaterProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.serviceProvider = serviceProvider;
    this.sentosaDiagnosticDataServiceProvider = sentosaDiagnosticDataServiceProvider;
    this.sentosaDiagnosticDataPreferencesProvider = sentosaDiagnosticDataPreferencesProvider;
  }

  @Override
  public final Object get() {
    // Creates a fresh DashboardViewModel on every call; each provider is queried exactly once per
    // call, top to bottom, so a provider that throws stops construction before the later ones are
    // asked.
    return new DashboardViewModel(
        bluetoothConnectorProvider.get(),
        dashboardServiceProvider.get(),
        settingsServiceProvider.get(),
        profileServiceProvider.get(),
        connectedProductServiceProvider.get(),
        dashboardSettingsProvider.get(),
        votingSettingsProvider.get(),
        globalSettingsProvider.get(),
        singapurDatasourceManagerProvider.get(),
        tokioDatasourceManagerProvider.get(),
        singapurSharedPreferencesProvider.get(),
        tokioSharedPreferencesProvider.get(),
        assetsUpdaterProvider.get(),
        networkHelperProvider.get(),
        serviceProvider.get(),
        sentosaDiagnosticDataServiceProvider.get(),
        sentosaDiagnosticDataPreferencesProvider.get());
  }
}
