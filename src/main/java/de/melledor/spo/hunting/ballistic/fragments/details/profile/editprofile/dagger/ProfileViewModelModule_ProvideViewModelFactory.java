/*
 * Supplies BallisticProfileViewModel instances for ProfileViewModelModule's provider. The
 * constructor stores the module and four providers. Each get() resolves every provider once, in
 * the order constants, service, data provider, settings. It then forwards the values to the static
 * provideViewModel, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class ProfileViewModelModule_ProvideViewModelFactory implements Factory {
  public final ProfileViewModelModule module;

  public final Provider<IBallisticCalculatorConstants> calcConstProvider;

  public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

  public final Provider<IBallisticDataProvider> dataProviderProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  /**
   * The providers are stored here, not resolved, so dependencies are looked up at each get().
   * Unscoped providers can therefore hand different instances to different calls.
   */
  public ProfileViewModelModule_ProvideViewModelFactory(
      ProfileViewModelModule module,
      Provider<IBallisticCalculatorConstants> calcConstProvider,
      Provider<IBallisticCalculatorService> calculatorServiceProvider,
      Provider<IBallisticDataProvider> dataProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.module = module;
    this.calcConstProvider = calcConstProvider;
    this.calculatorServiceProvider = calculatorServiceProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public final Object get() {
    return provideViewModel(
        module,
        calcConstProvider.get(),
        calculatorServiceProvider.get(),
        dataProviderProvider.get(),
        globalSettingsProvider.get());
  }

  /**
   * Static, so it can be called with dependencies already resolved and no factory instance. A null
   * returned by the module throws a NullPointerException here.
   */
  public static BallisticProfileViewModel provideViewModel(
      ProfileViewModelModule instance,
      IBallisticCalculatorConstants calcConst,
      IBallisticCalculatorService calculatorService,
      IBallisticDataProvider dataProvider,
      IGlobalSettings globalSettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewModel(calcConst, calculatorService, dataProvider, globalSettings));
  }
}
