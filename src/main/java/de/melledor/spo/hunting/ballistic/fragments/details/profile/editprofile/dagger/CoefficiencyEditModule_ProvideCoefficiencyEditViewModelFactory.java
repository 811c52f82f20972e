/*
 * Supplies a BallisticCoefficientEditViewModel to Dagger. On every call, get() draws one
 * IGlobalSettings and one IBallisticCalculatorConstants from their providers and hands them, with
 * the module, to the static provide method. That method leaves construction to
 * CoefficiencyEditModule and passes the result through checkNotNullFromProvides, so a module that
 * returns null fails with a NullPointerException instead of injecting null.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class CoefficiencyEditModule_ProvideCoefficiencyEditViewModelFactory implements Factory {
  public final CoefficiencyEditModule module;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<IBallisticCalculatorConstants> constantsProvider;

  public CoefficiencyEditModule_ProvideCoefficiencyEditViewModelFactory(
      CoefficiencyEditModule module,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IBallisticCalculatorConstants> constantsProvider) {
    this.module = module;
    this.globalSettingsProvider = globalSettingsProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type, so a caller that wants the
   * view model must cast the result.
   */
  @Override
  public final Object get() {
    return provideCoefficiencyEditViewModel(
        module,
        globalSettingsProvider.get(),
        constantsProvider.get());
  }

  public static BallisticCoefficientEditViewModel provideCoefficiencyEditViewModel(
      CoefficiencyEditModule instance,
      IGlobalSettings globalSettings,
      IBallisticCalculatorConstants constants) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCoefficiencyEditViewModel(globalSettings, constants));
  }
}
