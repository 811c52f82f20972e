/*
 * Fills the dependency fields of a GlobalApplication with objects drawn from ten Dagger providers.
 * The providers are stored once, through the constructor or create. Each injectMembers call then
 * asks every provider for one object and assigns it through the matching static inject method.
 * Those static methods write straight to the application's fields, which therefore cannot be
 * private, and each can also be called alone to set a single field. No value is checked for null,
 * so whatever a provider returns is stored as is.
 */
package de.melledor.spo.hunting;

import androidx.work.Configuration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.connectivity.bluetooth.BluetoothConnectionObserver;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider;
import de.melledor.spo.hunting.shared.helpers.NotificationHelper;

import java.io.File;

import javax.inject.Provider;

/**
 * Instances keep no state beyond the providers, so one injector can serve any number of
 * GlobalApplication objects.
 */
public final class GlobalApplication_MembersInjector implements MembersInjector<GlobalApplication> {
  /**
   * Each provider is consulted again on every injectMembers call; whether that yields a shared or
   * a new object depends on how the provider was built, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<IRatingSettings> ratingSettingsProvider;

  private final Provider<IGlobalSettings> globalSettingsProvider;

  private final Provider<ISelteRiaGeofencingProvider> groundsGeofencingProviderProvider;

  private final Provider<ISelteRiaHeatMapProvider> groundsHeatMapProviderProvider;

  private final Provider<BluetoothConnectionObserver> bluetoothConnectionObserverProvider;

  /**
   * Supplies the androidx work Configuration that ends up on the application.
   */
  private final Provider<Configuration> workerConfigurationProvider;

  private final Provider<File> previewDirectoryProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public GlobalApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<IRatingSettings> ratingSettingsProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<ISelteRiaGeofencingProvider> groundsGeofencingProviderProvider,
      Provider<ISelteRiaHeatMapProvider> groundsHeatMapProviderProvider,
      Provider<BluetoothConnectionObserver> bluetoothConnectionObserverProvider,
      Provider<Configuration> workerConfigurationProvider,
      Provider<File> previewDirectoryProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.ratingSettingsProvider = ratingSettingsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.groundsGeofencingProviderProvider = groundsGeofencingProviderProvider;
    this.groundsHeatMapProviderProvider = groundsHeatMapProviderProvider;
    this.bluetoothConnectionObserverProvider = bluetoothConnectionObserverProvider;
    this.workerConfigurationProvider = workerConfigurationProvider;
    this.previewDirectoryProvider = previewDirectoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks, so a null
   * provider only fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<GlobalApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<IRatingSettings> ratingSettingsProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<ISelteRiaGeofencingProvider> groundsGeofencingProviderProvider,
      Provider<ISelteRiaHeatMapProvider> groundsHeatMapProviderProvider,
      Provider<BluetoothConnectionObserver> bluetoothConnectionObserverProvider,
      Provider<Configuration> workerConfigurationProvider,
      Provider<File> previewDirectoryProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new GlobalApplication_MembersInjector(
        androidInjectorProvider,
        notificationHelperProvider,
        ratingSettingsProvider,
        globalSettingsProvider,
        groundsGeofencingProviderProvider,
        groundsHeatMapProviderProvider,
        bluetoothConnectionObserverProvider,
        workerConfigurationProvider,
        previewDirectoryProvider,
        analyticsProviderProvider);
  }

  /**
   * Sets the ten fields in a fixed order, androidInjector first and analyticsProvider last,
   * calling each provider's get just before its own assignment. A provider that throws leaves the
   * fields after it unset and the earlier ones already assigned.
   */
  @Override
  public void injectMembers(GlobalApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectRatingSettings(instance, ratingSettingsProvider.get());
    injectGlobalSettings(instance, globalSettingsProvider.get());
    injectGroundsGeofencingProvider(instance, groundsGeofencingProviderProvider.get());
    injectGroundsHeatMapProvider(instance, groundsHeatMapProviderProvider.get());
    injectBluetoothConnectionObserver(instance, bluetoothConnectionObserverProvider.get());
    injectWorkerConfiguration(instance, workerConfigurationProvider.get());
    injectPreviewDirectory(instance, previewDirectoryProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  /**
   * Overwrites the field even if it already holds a value, so calling injectMembers twice replaces
   * every dependency.
   */
  public static void injectAndroidInjector(GlobalApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNotificationHelper(GlobalApplication instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectRatingSettings(GlobalApplication instance,
      IRatingSettings ratingSettings) {
    instance.ratingSettings = ratingSettings;
  }

  public static void injectGlobalSettings(GlobalApplication instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }

  /**
   * The geofencing and heat-map objects land in fields named groundsGeofencingProvider and
   * groundsHeatMapProvider, not after their interface types.
   */
  public static void injectGroundsGeofencingProvider(GlobalApplication instance,
      ISelteRiaGeofencingProvider groundsGeofencingProvider) {
    instance.groundsGeofencingProvider = groundsGeofencingProvider;
  }

  public static void injectGroundsHeatMapProvider(GlobalApplication instance,
      ISelteRiaHeatMapProvider groundsHeatMapProvider) {
    instance.groundsHeatMapProvider = groundsHeatMapProvider;
  }

  public static void injectBluetoothConnectionObserver(GlobalApplication instance,
      BluetoothConnectionObserver bluetoothConnectionObserver) {
    instance.bluetoothConnectionObserver = bluetoothConnectionObserver;
  }

  public static void injectWorkerConfiguration(GlobalApplication instance,
      Configuration workerConfiguration) {
    instance.workerConfiguration = workerConfiguration;
  }

  /**
   * Same direct assignment as the others; a null directory is stored without complaint.
   */
  public static void injectPreviewDirectory(GlobalApplication instance, File previewDirectory) {
    instance.previewDirectory = previewDirectory;
  }

  public static void injectAnalyticsProvider(GlobalApplication instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
