/*
 * Dagger factory for BallisticTabsViewModel. It keeps one provider for each of the seven
 * constructor dependencies, and every get() call builds a new view model from whatever those
 * providers return at that moment.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers must cast the
 * result.
 */
public final class BallisticTabsViewModel_Factory implements Factory {
  public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

  public final Provider<IBallisticCalculatorConstants> constantsProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<IBallisticDataProvider> iBallisticDataProviderProvider;

  public final Provider<IMyProfileService> profileServiceProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  public final Provider<BallisticService> ballisticServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building the factory
   * does not create any dependency.
   */
  public BallisticTabsViewModel_Factory(
      Provider<IBallisticCalculatorService> calculatorServiceProvider,
      Provider<IBallisticCalculatorConstants> constantsProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IBallisticDataProvider> iBallisticDataProviderProvider,
      Provider<IMyProfileService> profileServiceProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<BallisticService> ballisticServiceProvider) {
    this.calculatorServiceProvider = calculatorServiceProvider;
    this.constantsProvider = constantsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.iBallisticDataProviderProvider = iBallisticDataProviderProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.ballisticServiceProvider = ballisticServiceProvider;
  }

  @Override
  public final Object get() {
    // Pulls one value from each provider in the order the view model's constructor expects.
    // Whether a provider hands back a shared or a new instance depends on how it is bound, not on
    // this class.
    return new BallisticTabsViewModel(
        calculatorServiceProvider.get(),
        constantsProvider.get(),
        globalSettingsProvider.get(),
        iBallisticDataProviderProvider.get(),
        profileServiceProvider.get(),
        networkHelperProvider.get(),
        ballisticServiceProvider.get());
  }
}
