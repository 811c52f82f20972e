/*
 * Builds a UserProvider from eight dependencies: the user API service, preference helper,
 * refresh-token error callback, dashboard, profile and friends caches, global settings and
 * geofencing provider. get() resolves every provider in constructor-argument order, then checks
 * the module, then constructs. Each call therefore yields a new UserProvider, and if any
 * dependency's get() throws, nothing is built.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.api.callbacks.RefreshTokenErrorCallback;
import de.melledor.spo.hunting.shared.api.services.ApiUserService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.UserProvider;

import javax.inject.Provider;

public final class UserModule_ProvideUserProviderFactory implements Factory {
  public final UserModule module;

  public final Provider<ApiUserService> apiUserServiceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * If wired to UserModule_ProvideRefreshTokenCallbackFactory, this always yields the shared
   * DefaultRefreshTokenErrorHandler instance.
   */
  public final Provider<RefreshTokenErrorCallback> refreshTokenErrorCallbackProvider;

  public final Provider<IDashboardCache> dashboardCacheProvider;

  public final Provider<IMyProfileCache> myProfileCacheProvider;

  public final Provider<IUserFriendsCache> userFriendsCacheProvider;

  /**
   * If wired to the SettingsModule global settings factory, each UserProvider receives its own new
   * GlobalSettings wrapper.
   */
  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<ISelteRiaGeofencingProvider> geofencingProvider;

  /**
   * Only stores the nine references without calling any provider, so no dependency is created
   * until get() runs. A null provider is not caught here and fails with NullPointerException
   * inside get().
   */
  public UserModule_ProvideUserProviderFactory(
      UserModule module, Provider<ApiUserService> apiUserServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RefreshTokenErrorCallback> refreshTokenErrorCallbackProvider,
      Provider<IDashboardCache> dashboardCacheProvider,
      Provider<IMyProfileCache> myProfileCacheProvider,
      Provider<IUserFriendsCache> userFriendsCacheProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<ISelteRiaGeofencingProvider> geofencingProvider) {
    this.module = module;
    this.apiUserServiceProvider = apiUserServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.refreshTokenErrorCallbackProvider = refreshTokenErrorCallbackProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.myProfileCacheProvider = myProfileCacheProvider;
    this.userFriendsCacheProvider = userFriendsCacheProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.geofencingProvider = geofencingProvider;
  }

  @Override
  public final Object get() {
    // All eight providers are resolved before the module check, so a null module is reported only
    // after every dependency has been created.
    ApiUserService apiUserService = apiUserServiceProvider.get();
    PreferenceHelper preferenceHelper = preferenceHelperProvider.get();
    RefreshTokenErrorCallback refreshTokenErrorCallback = refreshTokenErrorCallbackProvider.get();
    IDashboardCache dashboardCache = dashboardCacheProvider.get();
    IMyProfileCache myProfileCache = myProfileCacheProvider.get();
    IUserFriendsCache userFriendsCache = userFriendsCacheProvider.get();
    IGlobalSettings globalSettings = globalSettingsProvider.get();
    ISelteRiaGeofencingProvider selteRiaGeofencingProvider = geofencingProvider.get();
    // NullPointerException if module is null; the module takes no other part in building the
    // result.
    module.getClass();
    // Arguments follow the order of UserProvider's constructor, each being the value resolved
    // above once for this call.
    return new UserProvider(apiUserService, preferenceHelper, refreshTokenErrorCallback,
        dashboardCache, myProfileCache, userFriendsCache, globalSettings, selteRiaGeofencingProvider);
  }
}
