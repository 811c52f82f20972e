/*
 * Builds a MyProfileService from five dependencies: the profile API service, the profile cache,
 * the profile image cache, a MyProfileMapper and the analytics provider. Every get() resolves all
 * five and creates a new service, so any caching lives in the dependencies rather than in this
 * factory.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.profile.tabs.myprofile.api.services.IMyProfileApiService;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper_Factory;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.MyProfileService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache;

import javax.inject.Provider;

public final class DataModule_ProvideMyProfileServiceFactory implements Factory {
  public final DataModule module;

  public final Provider<IMyProfileApiService> apiServiceProvider;

  public final Provider<IMyProfileCache> cacheProvider;

  public final Provider<IMyProfileImageCache> imageCacheProvider;

  public final Provider<MyProfileMapper> mapperProvider;

  public final Provider<IAnalyticsProvider> analyticsProvider;

  /**
   * The mapper parameter is pinned to MyProfileMapper_Factory, while the other four accept any
   * provider of their type.
   */
  public DataModule_ProvideMyProfileServiceFactory(DataModule module,
      Provider<IMyProfileApiService> apiServiceProvider, Provider<IMyProfileCache> cacheProvider,
      Provider<IMyProfileImageCache> imageCacheProvider,
      MyProfileMapper_Factory mapperProvider,
      Provider<IAnalyticsProvider> analyticsProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the MyProfileService constructor: API service, profile cache, image cache,
    // mapper, then analytics provider. Each one is resolved at this moment.
    return new MyProfileService(apiServiceProvider.get(), cacheProvider.get(), imageCacheProvider.get(), mapperProvider.get(), analyticsProvider.get());
  }
}
