/*
 * Injects an analytics provider, the dashboard view model and the login view model into a
 * DashboardMainFragment. Each goes through a static setter that writes the fragment's field
 * directly. The analytics dependency is typed by the IAnalyticsProvider interface, whereas the
 * dashboard service factory is given the concrete AnalyticsProvider class.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.login.viewmodels.LoginViewModel;

import javax.inject.Provider;

public final class DashboardMainFragment_MembersInjector
        implements MembersInjector<DashboardMainFragment> {
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<DashboardViewModel> dashboardViewModelProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  public DashboardMainFragment_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<DashboardViewModel> dashboardViewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  /**
   * Static factory with the same effect as the constructor. The parameter order is analytics,
   * dashboard view model, then login view model.
   */
  public static MembersInjector<DashboardMainFragment> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<DashboardViewModel> dashboardViewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new DashboardMainFragment_MembersInjector(
        analyticsProviderProvider,
        dashboardViewModelProvider,
        loginViewModelProvider);
  }

  @Override
  public void injectMembers(DashboardMainFragment instance) {
    // Order is analytics, dashboard view model, then login view model. A provider that throws
    // stops the rest, leaving the later fields at their previous values.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    // The provider's result is assigned as it is. Repeated injections can yield different view
    // model instances unless the binding is scoped.
    injectDashboardViewModel(instance, dashboardViewModelProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectAnalyticsProvider(DashboardMainFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDashboardViewModel(DashboardMainFragment instance,
      DashboardViewModel dashboardViewModel) {
    instance.dashboardViewModel = dashboardViewModel;
  }

  public static void injectLoginViewModel(DashboardMainFragment instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
