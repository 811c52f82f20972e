/*
 * Builds a DashboardCache from twelve caches and a media cache updater. Each one is typed by its
 * interface, so the dashboard depends on the contracts rather than on concrete cache classes. The
 * constructor only stores the twelve providers. Each get() call then resolves every provider once
 * and passes the results positionally to a new DashboardCache. Adding or reordering a dashboard
 * dependency therefore means changing the fields, the constructor parameters and the argument list
 * in get() together.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.DashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMediaCacheUpdater;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDashboardCacheFactory implements Factory<DashboardCache> {
  public final DatabaseModule module;

  /**
   * One Provider field per DashboardCache constructor argument. Each is resolved lazily in get(),
   * so none of these caches is created while the factory itself is being built.
   */
  public final Provider<IDashboardOfflineCache> dashboardOfflineCacheProvider;

  public final Provider<IDiaryCache> diaryCacheProvider;

  public final Provider<IDiaryGroupCache> diaryGroupCacheProvider;

  public final Provider<IBallisticCache> ballisticCacheProvider;

  public final Provider<IBallisticGroupCache> ballisticGroupCacheProvider;

  public final Provider<ILocationCache> locationCacheProvider;

  public final Provider<IConnCache> connCacheProvider;

  public final Provider<IMPCache> mpCacheProvider;

  public final Provider<INewsCache> newsCacheProvider;

  public final Provider<INewsFeedCache> newsFeedCacheProvider;

  public final Provider<ISelteRiaCache> selteRiaCacheProvider;

  public final Provider<IMediaCacheUpdater> mediaCacheUpdaterProvider;

  /**
   * Parameters are stored one to one in the matching fields. Their order here does not have to
   * match the DashboardCache constructor; only the argument order in get() matters.
   */
  public DatabaseModule_ProvideDashboardCacheFactory(DatabaseModule module,
      Provider<IDashboardOfflineCache> dashboardOfflineCacheProvider,
      Provider<IDiaryCache> diaryCacheProvider,
      Provider<IDiaryGroupCache> diaryGroupCacheProvider,
      Provider<IBallisticCache> ballisticCacheProvider,
      Provider<IBallisticGroupCache> ballisticGroupCacheProvider,
      Provider<ILocationCache> locationCacheProvider, Provider<IConnCache> connCacheProvider,
      Provider<IMPCache> mpCacheProvider, Provider<INewsCache> newsCacheProvider,
      Provider<INewsFeedCache> newsFeedCacheProvider,
      Provider<ISelteRiaCache> selteRiaCacheProvider,
      Provider<IMediaCacheUpdater> mediaCacheUpdaterProvider) {
    this.module = module;
    this.dashboardOfflineCacheProvider = dashboardOfflineCacheProvider;
    this.diaryCacheProvider = diaryCacheProvider;
    this.diaryGroupCacheProvider = diaryGroupCacheProvider;
    this.ballisticCacheProvider = ballisticCacheProvider;
    this.ballisticGroupCacheProvider = ballisticGroupCacheProvider;
    this.locationCacheProvider = locationCacheProvider;
    this.connCacheProvider = connCacheProvider;
    this.mpCacheProvider = mpCacheProvider;
    this.newsCacheProvider = newsCacheProvider;
    this.newsFeedCacheProvider = newsFeedCacheProvider;
    this.selteRiaCacheProvider = selteRiaCacheProvider;
    this.mediaCacheUpdaterProvider = mediaCacheUpdaterProvider;
  }

  @Override
  public DashboardCache get() {
    // Providers are called left to right, so the dashboard offline cache is resolved first and the
    // media cache updater last. Any provider that builds a new cache per call, as the
    // CacheDbProvider-backed factories in this package do, gives each DashboardCache its own
    // instance. Arguments are positional, so they must follow the DashboardCache constructor
    // signature exactly.
    return new DashboardCache(dashboardOfflineCacheProvider.get(), diaryCacheProvider.get(), diaryGroupCacheProvider.get(), ballisticCacheProvider.get(), ballisticGroupCacheProvider.get(), locationCacheProvider.get(), connCacheProvider.get(), mpCacheProvider.get(), newsCacheProvider.get(), newsFeedCacheProvider.get(), selteRiaCacheProvider.get(), mediaCacheUpdaterProvider.get());
  }
}
