/*
 * Dagger factory for DashboardCache. It keeps one provider per dependency, and on each get call it
 * asks all twelve for a value and passes them to a new DashboardCache. Nothing is kept between
 * calls, so every get yields a separate DashboardCache with its own buffer, and any
 * single-instance behaviour must come from how the component scopes this binding.
 */
package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMediaCacheUpdater;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache;

import javax.inject.Provider;

public final class DashboardCache_Factory implements Factory {
    /**
     * The twelve provider fields match the DashboardCache constructor parameters one to one.
     * Adding a dependency there needs a matching field, constructor parameter and get argument
     * here.
     */
    public final Provider<IDashboardOfflineCache> offlineCacheProvider;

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
     * Only stores the providers and calls none of them, so building the factory creates no cache.
     */
    public DashboardCache_Factory(
            Provider<IDashboardOfflineCache> offlineCacheProvider,
            Provider<IDiaryCache> diaryCacheProvider,
            Provider<IDiaryGroupCache> diaryGroupCacheProvider,
            Provider<IBallisticCache> ballisticCacheProvider,
            Provider<IBallisticGroupCache> ballisticGroupCacheProvider,
            Provider<ILocationCache> locationCacheProvider,
            Provider<IConnCache> connCacheProvider,
            Provider<IMPCache> mpCacheProvider,
            Provider<INewsCache> newsCacheProvider,
            Provider<INewsFeedCache> newsFeedCacheProvider,
            Provider<ISelteRiaCache> selteRiaCacheProvider,
            Provider<IMediaCacheUpdater> mediaCacheUpdaterProvider) {
        this.offlineCacheProvider = offlineCacheProvider;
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

    /**
     * Arguments are passed by position in the constructor's parameter order, from the offline
     * cache first to the media cache updater last. The providers are called in that same order, so
     * a provider that throws stops the build before the later providers run.
     */
    @Override
    public final Object get() {
        return new DashboardCache(
                offlineCacheProvider.get(),
                diaryCacheProvider.get(),
                diaryGroupCacheProvider.get(),
                ballisticCacheProvider.get(),
                ballisticGroupCacheProvider.get(),
                locationCacheProvider.get(),
                connCacheProvider.get(),
                mpCacheProvider.get(),
                newsCacheProvider.get(),
                newsFeedCacheProvider.get(),
                selteRiaCacheProvider.get(),
                mediaCacheUpdaterProvider.get());
    }
}
