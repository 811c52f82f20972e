/*
 * Injects a TutorialFragment for Dagger with its view model and analytics provider. The providers
 * are stored unresolved. injectMembers asks each one for a value once per call and writes it into
 * the fragment through the static setters, which assign the fields directly.
 */
package de.melledor.spo.hunting.tutorial.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<TutorialViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public TutorialFragment_MembersInjector(
      Provider<TutorialViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<TutorialViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new TutorialFragment_MembersInjector(viewModelProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // The view model is set first, then analytics. A fresh get() on each injection means the
    // fragment receives whatever instance the provider's scope yields.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(TutorialFragment instance, TutorialViewModel viewModel) {
    // No null check: the passed value replaces the field as is.
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(TutorialFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
