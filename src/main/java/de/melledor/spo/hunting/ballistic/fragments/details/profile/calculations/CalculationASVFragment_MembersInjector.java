/*
 * Sets the two injected fields of CalculationASVFragment, its BallisticASVCalculationViewModel and
 * its IAnalyticsProvider, from one Provider each. The constructor and create only keep the
 * providers. On every call, injectMembers asks each provider for a value, the view model first and
 * then the analytics provider, and hands them to the static setters. Those setters assign the
 * public fields directly and can also be called on their own.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CalculationASVFragment_MembersInjector
		implements MembersInjector<CalculationASVFragment> {
  private final Provider<BallisticASVCalculationViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CalculationASVFragment_MembersInjector(
      Provider<BallisticASVCalculationViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<CalculationASVFragment> create(
      Provider<BallisticASVCalculationViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new CalculationASVFragment_MembersInjector(viewModelProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(CalculationASVFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  /**
   * Writes the field without a null check, so a null from the provider is stored as it is.
   */
  public static void injectViewModel(CalculationASVFragment instance,
      BallisticASVCalculationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(CalculationASVFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
