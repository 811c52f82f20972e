/*
 * Builds a MyProductsService from seven dependencies: the API service, the general cache, the
 * image and receipt caches, the products database and two mappers. The providers are stored as
 * public fields and are resolved only inside get, once per call, in the constructor's argument
 * order. Every get call therefore constructs a new service, so any sharing has to come from
 * outside this factory.
 */
package de.melledor.spo.hunting.products.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper;
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper;

import javax.inject.Provider;

public final class MyProductsService_Factory implements Factory<MyProductsService> {
  public final Provider<IApiMPService> iApiMPServiceProvider;

  public final Provider<IMPCache> mPCacheProvider;

  public final Provider<IMyProductsImageCache> imagesCacheProvider;

  public final Provider<IMyProductsReceiptCache> receiptsCacheProvider;

  /**
   * Despite its name, this yields an IProductsDatabase, not another provider.
   */
  public final Provider<IProductsDatabase> productsProviderProvider;

  public final Provider<UserInfoMapper> userMapperProvider;

  public final Provider<SharedLinkMapper> sharedLinkMapperProvider;

  public MyProductsService_Factory(
      Provider<IApiMPService> iApiMPServiceProvider,
      Provider<IMPCache> mPCacheProvider,
      Provider<IMyProductsImageCache> imagesCacheProvider,
      Provider<IMyProductsReceiptCache> receiptsCacheProvider,
      Provider<IProductsDatabase> productsProviderProvider,
      Provider<UserInfoMapper> userMapperProvider,
      Provider<SharedLinkMapper> sharedLinkMapperProvider) {
    this.iApiMPServiceProvider = iApiMPServiceProvider;
    this.mPCacheProvider = mPCacheProvider;
    this.imagesCacheProvider = imagesCacheProvider;
    this.receiptsCacheProvider = receiptsCacheProvider;
    this.productsProviderProvider = productsProviderProvider;
    this.userMapperProvider = userMapperProvider;
    this.sharedLinkMapperProvider = sharedLinkMapperProvider;
  }

  @Override
  public MyProductsService get() {
    // The arguments must be in the order of the MyProductsService constructor. All seven parameter
    // types differ, so a reordering would be caught at compile time.
    return new MyProductsService(
        iApiMPServiceProvider.get(),
        mPCacheProvider.get(),
        imagesCacheProvider.get(),
        receiptsCacheProvider.get(),
        productsProviderProvider.get(),
        userMapperProvider.get(),
        sharedLinkMapperProvider.get());
  }
}
