/*
 * Populates a CPOverviewVictoryFragment with a navigator, a view model and an analytics provider.
 * The providers are captured at construction, and injectMembers queries each one once. The results
 * go straight into the fragment's fields through static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPOverviewVictoryFragment_MembersInjector implements MembersInjector<CPOverviewVictoryFragment> {
  private final Provider<ICPOverviewVictoryNavigator> navigatorProvider;

  private final Provider<CPOverviewVictoryViewModel> viewModelProvider;

  /**
   * Holds the source of the IAnalyticsProvider; get on it returns the object passed to
   * injectAnalyticsProvider.
   */
  private final Provider<IAnalyticsProvider> analyticsProvider;

  public CPOverviewVictoryFragment_MembersInjector(
      Provider<ICPOverviewVictoryNavigator> navigatorProvider,
      Provider<CPOverviewVictoryViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same argument order as the constructor.
   */
  public static MembersInjector<CPOverviewVictoryFragment> create(
      Provider<ICPOverviewVictoryNavigator> navigatorProvider,
      Provider<CPOverviewVictoryViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProvider) {
    return new CPOverviewVictoryFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(CPOverviewVictoryFragment instance) {
    // The order is navigator, view model, analytics; a provider that throws leaves the fields
    // after it unassigned.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
  }

  /**
   * The static setters write fields directly, so the fragment's navigator, viewModel and
   * analyticsProvider must remain reachable from this package. Callers may use a setter alone to
   * set one dependency.
   */
  public static void injectNavigator(CPOverviewVictoryFragment instance,
      ICPOverviewVictoryNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPOverviewVictoryFragment instance,
      CPOverviewVictoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(CPOverviewVictoryFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
