/*
 * Dagger factory that builds a CPConnectingDti4ViewModel from five providers: the
 * connected-products service, the Dti4 connection manager, analytics, preferences and the
 * encryption helper. Each get call creates a new view model and reads every provider once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

public final class CPConnectingDti4ViewModel_Factory implements Factory {
   public final Provider<ConnectedProductsService> connectedProductServiceProvider;

   public final Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider;

   public final Provider<AnalyticsProvider> analyticsProviderProvider;

   public final Provider<PreferenceHelper> preferenceHelperProvider;

   public final Provider<CPEncryptionHelper> encryptionHelperProvider;

   /**
    * Providers are stored, not called, so no dependency is resolved until get runs.
    */
   public CPConnectingDti4ViewModel_Factory(
         Provider<ConnectedProductsService> connectedProductServiceProvider,
         Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider,
         Provider<AnalyticsProvider> analyticsProviderProvider,
         Provider<PreferenceHelper> preferenceHelperProvider,
         Provider<CPEncryptionHelper> encryptionHelperProvider) {
      this.connectedProductServiceProvider = connectedProductServiceProvider;
      this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
      this.analyticsProviderProvider = analyticsProviderProvider;
      this.preferenceHelperProvider = preferenceHelperProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   /**
    * Providers are read in argument order. If one throws, no view model is created and the later
    * providers are not read.
    */
   @Override
   public final Object get() {
      return new CPConnectingDti4ViewModel(
            connectedProductServiceProvider.get(),
            dti4ConnectionManagerProvider.get(),
            analyticsProviderProvider.get(),
            preferenceHelperProvider.get(),
            encryptionHelperProvider.get());
   }
}
