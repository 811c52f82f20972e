/*
 * Dagger factory that builds a CPConnectingSingapurViewModel from the connected-products service,
 * the Singapur connection manager, analytics, preferences and the encryption helper. The
 * constructor only keeps the five providers. Each get creates a fresh view model and reads every
 * provider once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

public final class CPConnectingSingapurViewModel_Factory implements Factory {
   public final Provider<ConnectedProductsService> connectedProductServiceProvider;

   /**
    * Typed by the concrete CPSingapurConnectionManager class rather than an interface, so only a
    * binding for that class can satisfy it.
    */
   public final Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider;

   public final Provider<AnalyticsProvider> analyticsProviderProvider;

   public final Provider<PreferenceHelper> preferenceHelperProvider;

   public final Provider<CPEncryptionHelper> encryptionHelperProvider;

   public CPConnectingSingapurViewModel_Factory(
         Provider<ConnectedProductsService> connectedProductServiceProvider,
         Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider,
         Provider<AnalyticsProvider> analyticsProviderProvider,
         Provider<PreferenceHelper> preferenceHelperProvider,
         Provider<CPEncryptionHelper> encryptionHelperProvider) {
      // Nothing is resolved yet; a provider that would fail does so only when get is called.
      this.connectedProductServiceProvider = connectedProductServiceProvider;
      this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
      this.analyticsProviderProvider = analyticsProviderProvider;
      this.preferenceHelperProvider = preferenceHelperProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in argument order, and an exception from any of them stops construction
      // before the view model exists.
      return new CPConnectingSingapurViewModel(
            connectedProductServiceProvider.get(),
            singapurConnectionManagerProvider.get(),
            analyticsProviderProvider.get(),
            preferenceHelperProvider.get(),
            encryptionHelperProvider.get());
   }
}
