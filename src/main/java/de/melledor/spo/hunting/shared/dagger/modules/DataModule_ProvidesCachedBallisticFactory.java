/*
 * Binds IBallisticService to a BallisticService built from the ballistic data provider, three
 * caches (ballistic, group and image) and the ballistic API service. Each get() resolves all five
 * providers and builds a new service. The two mappers are passed as their shared INSTANCE values,
 * so every service receives the same mapper objects.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache;
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService;

import javax.inject.Provider;

/**
 * Typed as Factory<IBallisticService>, so callers see only the interface while BallisticService is
 * chosen here.
 */
public final class DataModule_ProvidesCachedBallisticFactory implements Factory<IBallisticService> {
  public final DataModule module;

  public final Provider<IBallisticDataProvider> dataProvider;

  public final Provider<IBallisticCache> cacheProvider;

  public final Provider<IBallisticGroupCache> groupCacheProvider;

  public final Provider<IApiBallisticService> serviceProvider;

  public final Provider<IBallisticImageCache> imageCacheProvider;

  /**
   * All five dependencies accept any matching provider; none is pinned to a concrete factory type.
   */
  public DataModule_ProvidesCachedBallisticFactory(DataModule module,
      Provider<IBallisticDataProvider> dataProvider, Provider<IBallisticCache> cacheProvider,
      Provider<IBallisticGroupCache> groupCacheProvider,
      Provider<IApiBallisticService> serviceProvider,
      Provider<IBallisticImageCache> imageCacheProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.groupCacheProvider = groupCacheProvider;
    this.serviceProvider = serviceProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  @Override
  public final IBallisticService get() {
    // Argument order is data provider, ballistic cache, group cache, API service, image cache,
    // then the user-info and shared-link mappers. The mappers are not injected, so replacing them
    // means editing this call.
    return new BallisticService(dataProvider.get(), cacheProvider.get(), groupCacheProvider.get(), serviceProvider.get(), imageCacheProvider.get(), UserInfoMapper.INSTANCE, SharedLinkMapper.INSTANCE);
  }
}
