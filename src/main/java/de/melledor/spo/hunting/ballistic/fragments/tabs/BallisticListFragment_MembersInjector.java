/*
 * Injects a BallisticListFragment's view model, analytics provider and list navigator. The
 * injector keeps three providers from its constructor or from create(). injectMembers resolves
 * each provider per call and hands the value to a static setter that assigns the fragment field
 * directly, so those fields must remain non-private within this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.navigation.IBallisticsListNavigator;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class BallisticListFragment_MembersInjector implements MembersInjector<BallisticListFragment> {
  private final Provider<BallisticListViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<IBallisticsListNavigator> navigatorProvider;

  public BallisticListFragment_MembersInjector(
      Provider<BallisticListViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IBallisticsListNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Does the same as the constructor: the three providers are kept for later injectMembers calls.
   */
  public static MembersInjector<BallisticListFragment> create(
      Provider<BallisticListViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IBallisticsListNavigator> navigatorProvider) {
    return new BallisticListFragment_MembersInjector(
        viewModelProvider,
        analyticsProviderProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(BallisticListFragment instance) {
    // Resolved in the order view model, analytics, navigator. If a provider throws, injection
    // stops partway and the later fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(BallisticListFragment instance,
      BallisticListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(BallisticListFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * No null check, so whatever the navigator provider yields, including null, is stored.
   */
  public static void injectNavigator(BallisticListFragment instance,
      IBallisticsListNavigator navigator) {
    instance.navigator = navigator;
  }
}
