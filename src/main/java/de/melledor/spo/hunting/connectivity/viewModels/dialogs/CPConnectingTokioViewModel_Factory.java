/*
 * Dagger factory that builds a CPConnectingTokioViewModel from seven providers: the
 * connected-products service, the Tokio connection manager, the Tokio product service, the Tokio
 * data repository, analytics, preferences and the encryption helper. The constructor only stores
 * the providers. Each get call reads all seven once and creates a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

public final class CPConnectingTokioViewModel_Factory implements Factory {
   public final Provider<ConnectedProductsService> connectedProductServiceProvider;

   public final Provider<CPTokioConnectionManager> tokioConnectionManagerProvider;

   /**
    * Typed by the concrete DefaultTokioProductService and DefaultCPTokioDataRepository classes, so
    * bindings must supply those exact types.
    */
   public final Provider<DefaultTokioProductService> tokioProductServiceProvider;

   public final Provider<DefaultCPTokioDataRepository> dataRepositoryProvider;

   public final Provider<AnalyticsProvider> analyticsProviderProvider;

   public final Provider<PreferenceHelper> preferenceHelperProvider;

   public final Provider<CPEncryptionHelper> encryptionHelperProvider;

   /**
    * Parameter order here matches the order in which get passes values to the view model, so a new
    * dependency must be added in both places.
    */
   public CPConnectingTokioViewModel_Factory(
         Provider<ConnectedProductsService> connectedProductServiceProvider,
         Provider<CPTokioConnectionManager> tokioConnectionManagerProvider,
         Provider<DefaultTokioProductService> tokioProductServiceProvider,
         Provider<DefaultCPTokioDataRepository> dataRepositoryProvider,
         Provider<AnalyticsProvider> analyticsProviderProvider,
         Provider<PreferenceHelper> preferenceHelperProvider,
         Provider<CPEncryptionHelper> encryptionHelperProvider) {
      this.connectedProductServiceProvider = connectedProductServiceProvider;
      this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
      this.tokioProductServiceProvider = tokioProductServiceProvider;
      this.dataRepositoryProvider = dataRepositoryProvider;
      this.analyticsProviderProvider = analyticsProviderProvider;
      this.preferenceHelperProvider = preferenceHelperProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      // Providers are read left to right; if one throws, the later ones are not read and no view
      // model is returned.
      return new CPConnectingTokioViewModel(
            connectedProductServiceProvider.get(),
            tokioConnectionManagerProvider.get(),
            tokioProductServiceProvider.get(),
            dataRepositoryProvider.get(),
            analyticsProviderProvider.get(),
            preferenceHelperProvider.get(),
            encryptionHelperProvider.get());
   }
}
