/*
 * Builds a CPDelhiFirmwareProgressViewModel for Dagger from four dependencies: the firmware
 * provider, the Delhi shared preferences, the ConnectedProductsService and the firmware progress
 * navigator. get() pulls one value from each provider and hands them to
 * CPProgressModule.provideViewModel through the static method, which rejects a null result.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.CPDelhiFirmwareProgressNavigator;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiFirmwareProgressViewModel;
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences;
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider;

import javax.inject.Provider;

public final class CPProgressModule_ProvideViewModelFactory implements Factory {
  public final CPProgressModule module;

  public final Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider;

  public final Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider;

  public final Provider<ConnectedProductsService> serviceProvider;

  public final Provider<CPDelhiFirmwareProgressNavigator> navigatorProvider;

  public CPProgressModule_ProvideViewModelFactory(
      CPProgressModule module,
      Provider<DelhiFirmwareProvider> delhiFirmwareProviderProvider,
      Provider<DelhiSharedPreferences> delhiSharedPreferencesProvider,
      Provider<ConnectedProductsService> serviceProvider,
      Provider<CPDelhiFirmwareProgressNavigator> navigatorProvider) {
    this.module = module;
    this.delhiFirmwareProviderProvider = delhiFirmwareProviderProvider;
    this.delhiSharedPreferencesProvider = delhiSharedPreferencesProvider;
    this.serviceProvider = serviceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in argument order on every call. A failure in any of them propagates
    // out of get() before the module method runs.
    return provideViewModel(
        module,
        delhiFirmwareProviderProvider.get(),
        delhiSharedPreferencesProvider.get(),
        serviceProvider.get(),
        navigatorProvider.get());
  }

  public static CPDelhiFirmwareProgressViewModel provideViewModel(
      CPProgressModule instance,
      DelhiFirmwareProvider delhiFirmwareProvider,
      DelhiSharedPreferences delhiSharedPreferences,
      ConnectedProductsService service,
      CPDelhiFirmwareProgressNavigator navigator) {
    // A null view model from the module triggers a NullPointerException here instead of being
    // handed to the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewModel(delhiFirmwareProvider, delhiSharedPreferences, service, navigator));
  }
}
