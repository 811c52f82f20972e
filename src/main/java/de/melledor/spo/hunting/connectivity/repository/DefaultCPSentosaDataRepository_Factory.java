/*
 * Builds the Sentosa data repository for Dagger from three inputs: the Sentosa data device service
 * from the API module, a data screen cache and diagnostic data preferences. Each get() resolves
 * all three and constructs a new DefaultCPSentosaDataRepository, exposed as
 * CPSentosaDataRepository.
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.preferences.SentosaDiagnosticDataPreferences;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService;
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSentosaDataScreenCache;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPSentosaDataRepository_Factory implements Factory<CPSentosaDataRepository> {
  public final Provider<IApiCPSentosaDataDeviceService> deviceServiceProvider;

  public final Provider<ICPSentosaDataScreenCache> dataScreenCacheProvider;

  public final Provider<SentosaDiagnosticDataPreferences> diagnosticPreferencesProvider;

  // Only the device service provider has a concrete type. The cache and preferences arrive as raw
  // Providers and are stored unchecked, so a wrong element type surfaces as a ClassCastException
  // when get() runs.
  public DefaultCPSentosaDataRepository_Factory(
      ApiModule_ProvideApiCPSentosaDataDeviceServiceFactory deviceServiceProvider,
      Provider dataScreenCacheProvider,
      Provider diagnosticPreferencesProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.dataScreenCacheProvider = dataScreenCacheProvider;
    this.diagnosticPreferencesProvider = diagnosticPreferencesProvider;
  }

  @Override
  public final CPSentosaDataRepository get() {
    // Arguments go in declaration order: service, cache, preferences.
    return new DefaultCPSentosaDataRepository(deviceServiceProvider.get(), dataScreenCacheProvider.get(), diagnosticPreferencesProvider.get());
  }
}
