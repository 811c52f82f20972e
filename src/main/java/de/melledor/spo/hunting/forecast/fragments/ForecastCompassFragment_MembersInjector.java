/*
 * Dagger members injector that assigns a CompassViewModel from its provider to the fragment's
 * public compassViewModel field. create is the static factory, and injectMembers fetches a value
 * from the provider and hands it to the static setter, which can also be called on its own.
 */
package de.melledor.spo.hunting.forecast.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.forecast.viewmodels.CompassViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for ForecastCompassFragment.
 */
public final class ForecastCompassFragment_MembersInjector implements MembersInjector<ForecastCompassFragment> {
  private final Provider<CompassViewModel> compassViewModelProvider;

  public ForecastCompassFragment_MembersInjector(
      Provider<CompassViewModel> compassViewModelProvider) {
    this.compassViewModelProvider = compassViewModelProvider;
  }

  public static MembersInjector<ForecastCompassFragment> create(
      Provider<CompassViewModel> compassViewModelProvider) {
    return new ForecastCompassFragment_MembersInjector(compassViewModelProvider);
  }

  @Override
  public void injectMembers(ForecastCompassFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one view model
    // depends on the provider's scope.
    injectCompassViewModel(instance, compassViewModelProvider.get());
  }

  public static void injectCompassViewModel(ForecastCompassFragment instance,
      CompassViewModel compassViewModel) {
    instance.compassViewModel = compassViewModel;
  }
}
