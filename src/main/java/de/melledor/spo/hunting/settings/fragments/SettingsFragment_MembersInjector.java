/*
 * Injects five dependencies into a SettingsFragment: analytics provider, view model, user service,
 * navigator and dashboard cache. Each has its own Provider, read once per injectMembers call, and
 * a static inject method that only assigns the matching field. injectMembers fetches and assigns
 * them in a fixed order. Provider side effects therefore happen in that order. Other code can use
 * the static methods to set a single field without building this injector.
 */
package de.melledor.spo.hunting.settings.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.settings.navigation.ISettingsNavigator;
import de.melledor.spo.hunting.settings.viewmodels.SettingsViewModel;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The doubled name marks a Provider of an IAnalyticsProvider, not the analytics provider itself.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<SettingsViewModel> modelProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<ISettingsNavigator> navigatorProvider;

  private final Provider<IDashboardCache> dashboardCacheProvider;

  public SettingsFragment_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<SettingsViewModel> modelProvider,
      Provider<IUserService> userServiceProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<IDashboardCache> dashboardCacheProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.modelProvider = modelProvider;
    this.userServiceProvider = userServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  /**
   * Takes the providers in the constructor's order and only forwards them. The five parameter
   * types all differ, so a wrong argument order fails to compile.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<SettingsViewModel> modelProvider,
      Provider<IUserService> userServiceProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<IDashboardCache> dashboardCacheProvider) {
    return new SettingsFragment_MembersInjector(
        analyticsProviderProvider,
        modelProvider,
        userServiceProvider,
        navigatorProvider,
        dashboardCacheProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get runs just before its assignment. If a later provider throws, the earlier fields are
    // already set and the remaining ones stay unassigned.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectModel(instance, modelProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDashboardCache(instance, dashboardCacheProvider.get());
  }

  public static void injectAnalyticsProvider(SettingsFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectModel(SettingsFragment instance, SettingsViewModel model) {
    instance.model = model;
  }

  public static void injectUserService(SettingsFragment instance, IUserService userService) {
    instance.userService = userService;
  }

  public static void injectNavigator(SettingsFragment instance, ISettingsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDashboardCache(SettingsFragment instance,
      IDashboardCache dashboardCache) {
    instance.dashboardCache = dashboardCache;
  }
}
