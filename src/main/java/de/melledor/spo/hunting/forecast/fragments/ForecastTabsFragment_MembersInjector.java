/*
 * Dagger members injector for ForecastTabsFragment. It holds one provider for the view model and
 * one for the analytics provider, and writes their values into the fragment's public fields.
 * create is the static factory. injectMembers asks each provider for a value and assigns it
 * through the matching static setter, view model first.
 */
package de.melledor.spo.hunting.forecast.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for ForecastTabsFragment.
 */
public final class ForecastTabsFragment_MembersInjector implements MembersInjector<ForecastTabsFragment> {
  private final Provider<ForecastViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public ForecastTabsFragment_MembersInjector(
      Provider<ForecastViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<ForecastTabsFragment> create(
      Provider<ForecastViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new ForecastTabsFragment_MembersInjector(viewModelProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(ForecastTabsFragment instance) {
    // Each provider is asked again on every injection, so sharing across fragments depends on
    // provider scope. ForecastFiveDayFragment does not inject its own view model; it takes this
    // one from the parent.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(ForecastTabsFragment instance, ForecastViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(ForecastTabsFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
