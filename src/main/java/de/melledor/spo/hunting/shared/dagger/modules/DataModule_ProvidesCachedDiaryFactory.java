/*
 * Assembles a DiaryService for the dependency graph. It combines the diary API service, four
 * caches (diary, images, news feed, diary group) and an analytics provider, all supplied through
 * injected providers. It also passes two mapper singletons that are not injected. Every get()
 * constructs a new DiaryService, while the providers decide whether the caches and services inside
 * are shared.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.diary.services.DiaryService;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache;
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;

import javax.inject.Provider;

public final class DataModule_ProvidesCachedDiaryFactory implements Factory<IDiaryService> {
  public final DataModule module;

  public final Provider<IApiDiaryService> apiDiaryServiceProvider;

  public final Provider<IDiaryCache> diaryCacheProvider;

  public final Provider<IImagesCache> imagesCacheProvider;

  public final Provider<INewsFeedCache> newsFeedCacheProvider;

  public final Provider<IDiaryGroupCache> diaryGroupCacheProvider;

  public final Provider<IAnalyticsProvider> analyticsProvider;

  public DataModule_ProvidesCachedDiaryFactory(DataModule module,
      Provider<IApiDiaryService> apiDiaryServiceProvider, Provider<IDiaryCache> diaryCacheProvider,
      Provider<IImagesCache> imagesCacheProvider, Provider<INewsFeedCache> newsFeedCacheProvider,
      Provider<IDiaryGroupCache> diaryGroupCacheProvider,
      Provider<IAnalyticsProvider> analyticsProvider) {
    this.module = module;
    this.apiDiaryServiceProvider = apiDiaryServiceProvider;
    this.diaryCacheProvider = diaryCacheProvider;
    this.imagesCacheProvider = imagesCacheProvider;
    this.newsFeedCacheProvider = newsFeedCacheProvider;
    this.diaryGroupCacheProvider = diaryGroupCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final IDiaryService get() {
    // Dependencies are resolved in field order, which is not the order the DiaryService
    // constructor expects; see the call below.
    IApiDiaryService apiDiaryService = apiDiaryServiceProvider.get();
    IDiaryCache diaryCache = diaryCacheProvider.get();
    IImagesCache imagesCache = imagesCacheProvider.get();
    INewsFeedCache newsFeedCache = newsFeedCacheProvider.get();
    IDiaryGroupCache diaryGroupCache = diaryGroupCacheProvider.get();
    IAnalyticsProvider analytics = analyticsProvider.get();
    // The constructor takes the news-feed cache before the images cache, the reverse of the fetch
    // order above. UserInfoMapper and SharedLinkMapper come from their static INSTANCE fields, so
    // they cannot be replaced through injection.
    return new DiaryService(apiDiaryService, diaryCache, newsFeedCache, imagesCache,
        diaryGroupCache, analytics, UserInfoMapper.INSTANCE, SharedLinkMapper.INSTANCE);
  }
}
