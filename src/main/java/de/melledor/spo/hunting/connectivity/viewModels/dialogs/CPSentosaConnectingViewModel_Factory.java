/*
 * Dagger factory that builds a CPSentosaConnectingViewModel from the Sentosa connection manager,
 * the connected-products service, the encryption helper and analytics. Each get call creates a new
 * view model and reads all four providers once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

public final class CPSentosaConnectingViewModel_Factory implements Factory {
   public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

   public final Provider<ConnectedProductsService> connectedProductsServiceProvider;

   public final Provider<CPEncryptionHelper> encryptionHelperProvider;

   public final Provider<AnalyticsProvider> analyticsProviderProvider;

   /**
    * Stores the providers without calling them, so dependencies are resolved lazily when get runs.
    */
   public CPSentosaConnectingViewModel_Factory(
         Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
         Provider<ConnectedProductsService> connectedProductsServiceProvider,
         Provider<CPEncryptionHelper> encryptionHelperProvider,
         Provider<AnalyticsProvider> analyticsProviderProvider) {
      this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
      this.connectedProductsServiceProvider = connectedProductsServiceProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
      this.analyticsProviderProvider = analyticsProviderProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in argument order, starting with the connection manager; an exception
      // from one skips the rest.
      return new CPSentosaConnectingViewModel(
            sentosaConnectionManagerProvider.get(),
            connectedProductsServiceProvider.get(),
            encryptionHelperProvider.get(),
            analyticsProviderProvider.get());
   }
}
