/*
 * Builds a NewsService that draws on news, diary, ballistic and products data. It is wired from
 * nine providers plus five static mapper singletons. The constructor stores two of those
 * dependencies as concrete factory classes and the rest as raw Provider references. get() resolves
 * all nine on each call and builds a new service whose argument order differs from the field
 * order.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper;
import de.melledor.spo.hunting.diary.mappers.DiaryMapper;
import de.melledor.spo.hunting.news.mappers.NewsMapper;
import de.melledor.spo.hunting.news.services.NewsService;
import de.melledor.spo.hunting.products.MyProductsMapper;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiNewsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers must cast the
 * result to the news service type they expect.
 */
public final class DataModule_ProvidesCachedNewsFactory implements Factory {
  public final DataModule module;

  public final Provider<IApiNewsService> apiNewsServiceProvider;

  public final Provider<INewsCache> newsCacheProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<INewsFeedCache> newsFeedCacheProvider;

  public final Provider<IBallisticDataProvider> ballisticDataProvider;

  public final Provider<IProductsDatabase> productsDatabaseProvider;

  public final Provider<IApiBallisticService> apiBallisticServiceProvider;

  public final Provider<IApiDiaryService> apiDiaryServiceProvider;

  public final Provider<IApiMPService> apiMPServiceProvider;

  /**
   * Raw Provider parameters are assigned to the typed fields without a check. A provider that
   * yields the wrong type therefore only fails with a ClassCastException when get() runs. The
   * settings and ballistic API parameters are concrete factory classes, which must implement the
   * matching Provider types for these assignments to compile.
   */
  public DataModule_ProvidesCachedNewsFactory(DataModule module, Provider apiNewsServiceProvider,
      Provider newsCacheProvider, SettingsModule_ProvideGlobalSettingsFactory globalSettingsProvider,
      Provider newsFeedCacheProvider, Provider ballisticDataProvider,
      Provider productsDatabaseProvider,
      ApiModule_ProvideBallisticApiFactory apiBallisticServiceProvider,
      Provider apiDiaryServiceProvider, Provider apiMPServiceProvider) {
    this.module = module;
    this.apiNewsServiceProvider = apiNewsServiceProvider;
    this.newsCacheProvider = newsCacheProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.newsFeedCacheProvider = newsFeedCacheProvider;
    this.ballisticDataProvider = ballisticDataProvider;
    this.productsDatabaseProvider = productsDatabaseProvider;
    this.apiBallisticServiceProvider = apiBallisticServiceProvider;
    this.apiDiaryServiceProvider = apiDiaryServiceProvider;
    this.apiMPServiceProvider = apiMPServiceProvider;
  }

  @Override
  public final Object get() {
    // Each of the nine providers is called once per get(), in field order, before NewsService is
    // created.
    IApiNewsService apiNewsService = apiNewsServiceProvider.get();
    INewsCache newsCache = newsCacheProvider.get();
    IGlobalSettings globalSettings = globalSettingsProvider.get();
    INewsFeedCache newsFeedCache = newsFeedCacheProvider.get();
    IBallisticDataProvider ballisticData = ballisticDataProvider.get();
    IProductsDatabase productsDatabase = productsDatabaseProvider.get();
    IApiBallisticService apiBallisticService = apiBallisticServiceProvider.get();
    IApiDiaryService apiDiaryService = apiDiaryServiceProvider.get();
    IApiMPService apiMPService = apiMPServiceProvider.get();
    // The constructor expects the news-feed cache before the global settings, then the five mapper
    // singletons, then the ballistic data, database and three API services. This differs from the
    // fetch order above, so keep the call aligned with the constructor when either changes.
    return new NewsService(apiNewsService, newsCache, newsFeedCache, globalSettings,
        NewsMapper.INSTANCE, DiaryMapper.INSTANCE, BallisticApiMapper.INSTANCE,
        MyProductsMapper.INSTANCE, UserInfoMapper.INSTANCE, ballisticData, productsDatabase,
        apiBallisticService, apiDiaryService, apiMPService);
  }
}
