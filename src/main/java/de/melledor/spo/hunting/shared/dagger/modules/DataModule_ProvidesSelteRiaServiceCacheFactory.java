package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.domain.services.cache.SelteRiaServiceCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache;

import javax.inject.Provider;

/**
 * Wraps the hunting-grounds data cache and its image cache into one SelteRiaServiceCache.
 * Every get() call builds a new wrapper over whatever instances the two providers return.
 */
public final class DataModule_ProvidesSelteRiaServiceCacheFactory
    implements Factory {
  public final DataModule module;

  public final Provider<ISelteRiaCache> selteRiaCacheProvider;

  public final Provider<ISelteRiaImageCache> selteRiaImageCacheProvider;

  public DataModule_ProvidesSelteRiaServiceCacheFactory(DataModule module,
      Provider<ISelteRiaCache> selteRiaCacheProvider,
      Provider<ISelteRiaImageCache> selteRiaImageCacheProvider) {
    this.module = module;
    this.selteRiaCacheProvider = selteRiaCacheProvider;
    this.selteRiaImageCacheProvider = selteRiaImageCacheProvider;
  }

  @Override
  public final Object get() {
    ISelteRiaCache selteRiaCache = selteRiaCacheProvider.get();
    ISelteRiaImageCache selteRiaImageCache = selteRiaImageCacheProvider.get();
    return new SelteRiaServiceCache(selteRiaCache, selteRiaImageCache);
  }
}
