/*
 * Dagger factory that builds a CPDelhiFirmwareProgressViewModel from four providers: the Delhi
 * firmware provider, Delhi shared preferences, the connected-products service and the Delhi
 * firmware-progress navigator. Each get call creates a new view model and reads every provider
 * once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.CPDelhiFirmwareProgressNavigator;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences;
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider;

import javax.inject.Provider;

public final class CPDelhiFirmwareProgressViewModel_Factory implements Factory {
   public final Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider;

   public final Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider;

   /**
    * The connected-products service held under the name serviceProvider and passed as the third
    * constructor argument.
    */
   public final Provider<ConnectedProductsService> serviceProvider;

   public final Provider<CPDelhiFirmwareProgressNavigator> navigatorProvider;

   /**
    * Stores the providers without calling them, so dependency resolution waits until get runs.
    */
   public CPDelhiFirmwareProgressViewModel_Factory(
         Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider,
         Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider,
         Provider<ConnectedProductsService> serviceProvider,
         Provider<CPDelhiFirmwareProgressNavigator> navigatorProvider) {
      this.delhiFirmwareProviderProvider = delhiFirmwareProviderProvider;
      this.delhiSharedPreferencesProvider = delhiSharedPreferencesProvider;
      this.serviceProvider = serviceProvider;
      this.navigatorProvider = navigatorProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in argument order; if one throws, the later ones are skipped and no
      // view model is built.
      return new CPDelhiFirmwareProgressViewModel(
            delhiFirmwareProviderProvider.get(),
            delhiSharedPreferencesProvider.get(),
            serviceProvider.get(),
            navigatorProvider.get());
   }
}
