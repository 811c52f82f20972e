package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper;
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory;
import de.melledor.spo.hunting.selteria.api.services.IApiSelteRiaService;
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService;
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache;
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundHeatMapTimeStampProvider;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache;

import javax.inject.Provider;

public final class DataModule_ProvidesSelteRiaServiceFactory
    implements Factory {
  public final DataModule module;

  public final Provider<IApiSelteRiaService> apiSelteRiaServiceProvider;

  public final Provider<ISelteRiaCache> selteRiaCacheProvider;

  public final Provider<IUserLocationCache> userLocationCacheProvider;

  public final Provider<SelteRiaMapper> selteRiaMapperProvider;

  public final Provider<IHuntingGroundHeatMapTimeStampProvider> heatMapTimeStampProvider;

  public final Provider<IAnalyticsProvider> analyticsProvider;

  public final Provider<ISelteRiaServiceCache> selteRiaServiceCacheProvider;

  /**
   * Most parameters are raw Provider types assigned to typed fields without a check, so a provider
   * of the wrong type only fails once get() runs. The mapper parameter is the concrete
   * SelteRiaMapper_Factory, which must implement Provider<SelteRiaMapper> for this to
   * compile.
   */
  public DataModule_ProvidesSelteRiaServiceFactory(DataModule module,
      Provider apiSelteRiaServiceProvider,
      Provider selteRiaCacheProvider,
      Provider userLocationCacheProvider,
      SelteRiaMapper_Factory selteRiaMapperProvider,
      Provider heatMapTimeStampProvider,
      Provider analyticsProvider,
      Provider selteRiaServiceCacheProvider) {
    this.module = module;
    this.apiSelteRiaServiceProvider = apiSelteRiaServiceProvider;
    this.selteRiaCacheProvider = selteRiaCacheProvider;
    this.userLocationCacheProvider = userLocationCacheProvider;
    this.selteRiaMapperProvider = selteRiaMapperProvider;
    this.heatMapTimeStampProvider = heatMapTimeStampProvider;
    this.analyticsProvider = analyticsProvider;
    this.selteRiaServiceCacheProvider = selteRiaServiceCacheProvider;
  }

  @Override
  public final Object get() {
    IApiSelteRiaService apiSelteRiaService = apiSelteRiaServiceProvider.get();
    ISelteRiaCache selteRiaCache = selteRiaCacheProvider.get();
    IUserLocationCache userLocationCache = userLocationCacheProvider.get();
    SelteRiaMapper selteRiaMapper = selteRiaMapperProvider.get();
    IHuntingGroundHeatMapTimeStampProvider heatMapTimeStamp = heatMapTimeStampProvider.get();
    IAnalyticsProvider analytics = analyticsProvider.get();
    ISelteRiaServiceCache selteRiaServiceCache =
        selteRiaServiceCacheProvider.get();
    // The SelteRiaService constructor order differs from the field order: analytics and the
    // mapper come first, and the caches come last. Keep this call aligned with the constructor
    // when either one changes.
    return new SelteRiaService(
        analytics,
        selteRiaMapper,
        apiSelteRiaService,
        selteRiaServiceCache,
        heatMapTimeStamp,
        selteRiaCache,
        userLocationCache);
  }
}
