/*
 * Fills seven fields of a WebViewActivity from Dagger providers: user provider, user API service,
 * preference and network helpers, analytics, global settings and view model. The constructor and
 * the create factory keep one provider per field, and nothing is resolved until injectMembers
 * runs. Each injectMembers call asks every provider once and assigns the result directly, so the
 * activity's fields must be reachable from this package. The static per-field inject methods do
 * the same assignments on their own, for code that already holds a value rather than a provider.
 */
package de.melledor.spo.hunting.login.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel;
import de.melledor.spo.hunting.shared.api.services.ApiUserService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<ApiUserService> apiUserServiceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<IGlobalSettings> globalSettingsProvider;

  private final Provider<WebViewViewModel> viewModelProvider;

  public WebViewActivity_MembersInjector(
      Provider<IUserProvider> userProviderProvider,
      Provider<ApiUserService> apiUserServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<WebViewViewModel> viewModelProvider) {
    this.userProviderProvider = userProviderProvider;
    this.apiUserServiceProvider = apiUserServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Returns a new injector and keeps no cache, so two calls give two separate injectors over the
   * same providers.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<IUserProvider> userProviderProvider,
      Provider<ApiUserService> apiUserServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<WebViewViewModel> viewModelProvider) {
    return new WebViewActivity_MembersInjector(
        userProviderProvider,
        apiUserServiceProvider,
        preferenceHelperProvider,
        networkHelperProvider,
        analyticsProviderProvider,
        globalSettingsProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Providers are resolved strictly in field order, user provider first and view model last, so
    // any side effect of a provider's get() happens in that order. Whether a value is new or
    // shared depends on how each provider was bound. A null activity fails with
    // NullPointerException right after userProviderProvider.get() returns.
    injectUserProvider(instance, userProviderProvider.get());
    injectApiUserService(instance, apiUserServiceProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectGlobalSettings(instance, globalSettingsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Overwrites any earlier value. Calling it again replaces only this field and leaves the other
   * six alone.
   */
  public static void injectUserProvider(WebViewActivity instance, IUserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectApiUserService(WebViewActivity instance, ApiUserService apiUserService) {
    instance.apiUserService = apiUserService;
  }

  public static void injectPreferenceHelper(WebViewActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectNetworkHelper(WebViewActivity instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectAnalyticsProvider(WebViewActivity instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectGlobalSettings(WebViewActivity instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }

  /**
   * Runs last in injectMembers, so by the time the view model is assigned the other six fields are
   * already set.
   */
  public static void injectViewModel(WebViewActivity instance, WebViewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
