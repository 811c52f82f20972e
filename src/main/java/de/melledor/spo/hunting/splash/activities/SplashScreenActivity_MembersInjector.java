/*
 * Fills six fields of a SplashScreenActivity for Dagger. The constructor and create only store
 * providers, and nothing is resolved until injectMembers runs. That method calls get() on each
 * provider once and passes the result to a matching static setter. Each setter writes the
 * activity's field directly, so the setters can be used on their own, and the fields must be
 * reachable from this package.
 */
package de.melledor.spo.hunting.splash.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.data.AssetsUpdater;
import de.melledor.spo.hunting.shared.helpers.AppVersionHelper;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.services.interfaces.IUserService;
import de.melledor.spo.hunting.splash.viewmodels.SplashScreenViewModel;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Kept unresolved, so the view model is only obtained when an activity is actually injected.
   */
  private final Provider<SplashScreenViewModel> viewModelProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<AssetsUpdater> assetsUpdaterProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<AppVersionHelper> appVersionHelperProvider;

  private final Provider<IUserService> userServiceProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<SplashScreenViewModel> viewModelProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AssetsUpdater> assetsUpdaterProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AppVersionHelper> appVersionHelperProvider,
      Provider<IUserService> userServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.assetsUpdaterProvider = assetsUpdaterProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.appVersionHelperProvider = appVersionHelperProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<SplashScreenViewModel> viewModelProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<AssetsUpdater> assetsUpdaterProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<AppVersionHelper> appVersionHelperProvider,
      Provider<IUserService> userServiceProvider) {
    // Returns the same injector the constructor would build, typed as the MembersInjector
    // interface.
    return new SplashScreenActivity_MembersInjector(
        viewModelProvider,
        preferenceHelperProvider,
        assetsUpdaterProvider,
        networkHelperProvider,
        appVersionHelperProvider,
        userServiceProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Fields are set in this fixed order. Every call asks each provider again, so whether two
    // activities share an instance depends on how that provider is scoped, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectAssetsUpdater(instance, assetsUpdaterProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectAppVersionHelper(instance, appVersionHelperProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectViewModel(SplashScreenActivity instance,
      SplashScreenViewModel viewModel) {
    // Direct field write with no null check, so any passed value, null included, replaces the
    // current one; the other setters below behave the same way.
    instance.viewModel = viewModel;
  }

  public static void injectPreferenceHelper(SplashScreenActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectAssetsUpdater(SplashScreenActivity instance,
      AssetsUpdater assetsUpdater) {
    instance.assetsUpdater = assetsUpdater;
  }

  public static void injectNetworkHelper(SplashScreenActivity instance,
      NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectAppVersionHelper(SplashScreenActivity instance,
      AppVersionHelper appVersionHelper) {
    instance.appVersionHelper = appVersionHelper;
  }

  public static void injectUserService(SplashScreenActivity instance, IUserService userService) {
    instance.userService = userService;
  }
}
