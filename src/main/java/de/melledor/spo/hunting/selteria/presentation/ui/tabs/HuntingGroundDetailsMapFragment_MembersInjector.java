/*
 * Injects six dependencies into a HuntingGroundDetailsMapFragment: global settings, view model,
 * map-details navigator, user location cache, heat-map updater and analytics provider. Each comes
 * from its own Dagger provider, which the constructor or create stores without calling. On each
 * injectMembers call the providers are resolved one after another in that order, and every result
 * is assigned directly to the matching fragment field. The static inject methods expose those
 * assignments one at a time, for callers that already hold a value or want to replace a single
 * field.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache;
import de.melledor.spo.hunting.shared.services.IHeatMapUpdater;

import javax.inject.Provider;

public final class HuntingGroundDetailsMapFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsMapFragment> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  private final Provider<HuntingGroundDetailsMapViewModel> viewModelProvider;

  private final Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider;

  private final Provider<IUserLocationCache> userLocationCacheProvider;

  private final Provider<IHeatMapUpdater> heatMapUpdaterProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  /**
   * Parameter order sets field order, and create forwards its arguments in the same sequence. Both
   * must change together when a dependency is added or removed.
   */
  public HuntingGroundDetailsMapFragment_MembersInjector(
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<HuntingGroundDetailsMapViewModel> viewModelProvider,
      Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider,
      Provider<IUserLocationCache> userLocationCacheProvider,
      Provider<IHeatMapUpdater> heatMapUpdaterProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.userLocationCacheProvider = userLocationCacheProvider;
    this.heatMapUpdaterProvider = heatMapUpdaterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<HuntingGroundDetailsMapFragment> create(
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<HuntingGroundDetailsMapViewModel> viewModelProvider,
      Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider,
      Provider<IUserLocationCache> userLocationCacheProvider,
      Provider<IHeatMapUpdater> heatMapUpdaterProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new HuntingGroundDetailsMapFragment_MembersInjector(
        globalSettingsProvider,
        viewModelProvider,
        navigatorProvider,
        userLocationCacheProvider,
        heatMapUpdaterProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(HuntingGroundDetailsMapFragment instance) {
    // Six get() calls per injection, starting with global settings and ending with analytics.
    // Injecting the same fragment again replaces all six fields with newly resolved values. An
    // exception midway leaves the fragment with only the earlier fields set. A null fragment
    // raises NullPointerException right after the global settings provider returns.
    injectGlobalSettings(instance, globalSettingsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserLocationCache(instance, userLocationCacheProvider.get());
    injectHeatMapUpdater(instance, heatMapUpdaterProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectGlobalSettings(HuntingGroundDetailsMapFragment instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }

  public static void injectViewModel(HuntingGroundDetailsMapFragment instance,
      HuntingGroundDetailsMapViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundDetailsMapFragment instance,
      IHuntingGroundMapDetailsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserLocationCache(HuntingGroundDetailsMapFragment instance,
      IUserLocationCache userLocationCache) {
    // Typed by the IUserLocationCache interface, so any implementation bound in the graph can be
    // supplied.
    instance.userLocationCache = userLocationCache;
  }

  public static void injectHeatMapUpdater(HuntingGroundDetailsMapFragment instance,
      IHeatMapUpdater heatMapUpdater) {
    // Writes directly to the fragment's heatMapUpdater field, which therefore must not be private.
    instance.heatMapUpdater = heatMapUpdater;
  }

  public static void injectAnalyticsProvider(HuntingGroundDetailsMapFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
