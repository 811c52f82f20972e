/*
 * Creates a MyProductsService from the products API service, a products cache, image and receipt
 * caches and a products database, each obtained from its own provider on every get(). Two static
 * mapper singletons are added that never pass through the dependency graph. Each call returns a
 * new service instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.products.services.MyProductsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;

import javax.inject.Provider;

public final class DataModule_ProvidesCachedMyProductsFactory implements Factory<IMyProductsService> {
  public final DataModule module;

  public final Provider<IApiMPService> apiMPServiceProvider;

  public final Provider<IMPCache> mpCacheProvider;

  public final Provider<IMyProductsImageCache> myProductsImageCacheProvider;

  public final Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider;

  public final Provider<IProductsDatabase> productsDatabaseProvider;

  public DataModule_ProvidesCachedMyProductsFactory(DataModule module,
      Provider<IApiMPService> apiMPServiceProvider, Provider<IMPCache> mpCacheProvider,
      Provider<IMyProductsImageCache> myProductsImageCacheProvider,
      Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider,
      Provider<IProductsDatabase> productsDatabaseProvider) {
    this.module = module;
    this.apiMPServiceProvider = apiMPServiceProvider;
    this.mpCacheProvider = mpCacheProvider;
    this.myProductsImageCacheProvider = myProductsImageCacheProvider;
    this.myProductsReceiptCacheProvider = myProductsReceiptCacheProvider;
    this.productsDatabaseProvider = productsDatabaseProvider;
  }

  @Override
  public final IMyProductsService get() {
    // All five providers are read before construction begins, so a failure in any of them leaves
    // no partially built service.
    IApiMPService apiMPService = apiMPServiceProvider.get();
    IMPCache mpCache = mpCacheProvider.get();
    IMyProductsImageCache myProductsImageCache = myProductsImageCacheProvider.get();
    IMyProductsReceiptCache myProductsReceiptCache = myProductsReceiptCacheProvider.get();
    IProductsDatabase productsDatabase = productsDatabaseProvider.get();
    // Arguments follow the same order as the fields, with the two static INSTANCE mappers appended
    // last.
    return new MyProductsService(apiMPService, mpCache, myProductsImageCache,
        myProductsReceiptCache, productsDatabase, UserInfoMapper.INSTANCE,
        SharedLinkMapper.INSTANCE);
  }
}
