/*
 * Populates an MPTableFragment's view model, navigator and analytics fields. The three providers
 * are held from construction. injectMembers draws one value from each and passes it to the static
 * setter for that field, in the order view model, navigator, analytics. The setters are public, so
 * a caller that already holds the objects can assign a field without going through providers.
 */
package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.products.navigation.IMyProductsTableNavigator;
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel;

import javax.inject.Provider;

public final class MPTableFragment_MembersInjector implements MembersInjector<MPTableFragment> {
  private final Provider<MPTableViewModel> viewModelProvider;

  private final Provider<IMyProductsTableNavigator> navigatorProvider;

  /**
   * Provider of the IAnalyticsProvider; the repeated word follows the name of the field it fills.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public MPTableFragment_MembersInjector(
      Provider<MPTableViewModel> viewModelProvider,
      Provider<IMyProductsTableNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<MPTableFragment> create(
      Provider<MPTableViewModel> viewModelProvider,
      Provider<IMyProductsTableNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new MPTableFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(MPTableFragment instance) {
    // Nothing is checked for null here, so a provider that returns null leaves the fragment with a
    // null field instead of failing at injection.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(MPTableFragment instance, MPTableViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPTableFragment instance,
      IMyProductsTableNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(MPTableFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
