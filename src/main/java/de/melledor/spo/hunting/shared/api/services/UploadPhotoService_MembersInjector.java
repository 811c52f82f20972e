/*
 * Dagger members injector that fills the twenty @Inject fields of UploadPhotoService. It keeps one
 * Provider per field, and injectMembers calls each provider's get once and assigns the result
 * through the matching static inject method. Providers are stored without being called, so each
 * dependency is resolved only when injection runs. Each static method writes a single public
 * field, so the methods can also be used on their own, for example to set one field in a test.
 */
package de.melledor.spo.hunting.shared.api.services;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.profile.tabs.myprofile.api.services.IMyProfileApiService;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.selteria.api.services.IApiSelteRiaService;
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache;
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService;

import javax.inject.Provider;

public final class UploadPhotoService_MembersInjector implements MembersInjector<UploadPhotoService> {
  /**
   * The providers follow the same order as the service's field declarations, and none is called
   * before injectMembers.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<IBallisticImageCache> ballisticImageCacheProvider;

  private final Provider<IBallisticService> ballisticServiceProvider;

  private final Provider<IApiBallisticService> apiBallisticServiceProvider;

  private final Provider<IDiaryService> diaryServiceProvider;

  private final Provider<IApiDiaryService> apiDiaryServiceProvider;

  private final Provider<IImagesCache> diaryImagesCacheProvider;

  private final Provider<IMyProductsService> myProductsServiceProvider;

  private final Provider<IApiMPService> apiMPServiceProvider;

  private final Provider<IMyProductsImageCache> myProductsImageCacheProvider;

  private final Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider;

  private final Provider<ISelteRiaService> selteRiaServiceProvider;

  private final Provider<IApiSelteRiaService> apiSelteRiaServiceProvider;

  private final Provider<ISelteRiaImageCache> selteRiaImageCacheProvider;

  private final Provider<IMyProfileService> myProfileServiceProvider;

  private final Provider<IMyProfileApiService> myProfileApiServiceProvider;

  private final Provider<IMyProfileImageCache> myProfileImageCacheProvider;

  private final Provider<IConnectedProductsMediaCache> connectedProductsMediaCacheProvider;

  private final Provider<IConnectedProductService> connectedProductServiceProvider;

  private final Provider<IApiConnService> apiConnServiceProvider;

  /**
   * Performs only assignments with no null checks. A null provider therefore fails later, at its
   * get call in injectMembers, with a NullPointerException.
   */
  public UploadPhotoService_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IBallisticImageCache> ballisticImageCacheProvider,
      Provider<IBallisticService> ballisticServiceProvider,
      Provider<IApiBallisticService> apiBallisticServiceProvider,
      Provider<IDiaryService> diaryServiceProvider,
      Provider<IApiDiaryService> apiDiaryServiceProvider,
      Provider<IImagesCache> diaryImagesCacheProvider,
      Provider<IMyProductsService> myProductsServiceProvider,
      Provider<IApiMPService> apiMPServiceProvider,
      Provider<IMyProductsImageCache> myProductsImageCacheProvider,
      Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider,
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<IApiSelteRiaService> apiSelteRiaServiceProvider,
      Provider<ISelteRiaImageCache> selteRiaImageCacheProvider,
      Provider<IMyProfileService> myProfileServiceProvider,
      Provider<IMyProfileApiService> myProfileApiServiceProvider,
      Provider<IMyProfileImageCache> myProfileImageCacheProvider,
      Provider<IConnectedProductsMediaCache> connectedProductsMediaCacheProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<IApiConnService> apiConnServiceProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.ballisticImageCacheProvider = ballisticImageCacheProvider;
    this.ballisticServiceProvider = ballisticServiceProvider;
    this.apiBallisticServiceProvider = apiBallisticServiceProvider;
    this.diaryServiceProvider = diaryServiceProvider;
    this.apiDiaryServiceProvider = apiDiaryServiceProvider;
    this.diaryImagesCacheProvider = diaryImagesCacheProvider;
    this.myProductsServiceProvider = myProductsServiceProvider;
    this.apiMPServiceProvider = apiMPServiceProvider;
    this.myProductsImageCacheProvider = myProductsImageCacheProvider;
    this.myProductsReceiptCacheProvider = myProductsReceiptCacheProvider;
    this.selteRiaServiceProvider = selteRiaServiceProvider;
    this.apiSelteRiaServiceProvider = apiSelteRiaServiceProvider;
    this.selteRiaImageCacheProvider = selteRiaImageCacheProvider;
    this.myProfileServiceProvider = myProfileServiceProvider;
    this.myProfileApiServiceProvider = myProfileApiServiceProvider;
    this.myProfileImageCacheProvider = myProfileImageCacheProvider;
    this.connectedProductsMediaCacheProvider = connectedProductsMediaCacheProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.apiConnServiceProvider = apiConnServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the MembersInjector interface type
   * rather than this class.
   */
  public static MembersInjector<UploadPhotoService> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IBallisticImageCache> ballisticImageCacheProvider,
      Provider<IBallisticService> ballisticServiceProvider,
      Provider<IApiBallisticService> apiBallisticServiceProvider,
      Provider<IDiaryService> diaryServiceProvider,
      Provider<IApiDiaryService> apiDiaryServiceProvider,
      Provider<IImagesCache> diaryImagesCacheProvider,
      Provider<IMyProductsService> myProductsServiceProvider,
      Provider<IApiMPService> apiMPServiceProvider,
      Provider<IMyProductsImageCache> myProductsImageCacheProvider,
      Provider<IMyProductsReceiptCache> myProductsReceiptCacheProvider,
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<IApiSelteRiaService> apiSelteRiaServiceProvider,
      Provider<ISelteRiaImageCache> selteRiaImageCacheProvider,
      Provider<IMyProfileService> myProfileServiceProvider,
      Provider<IMyProfileApiService> myProfileApiServiceProvider,
      Provider<IMyProfileImageCache> myProfileImageCacheProvider,
      Provider<IConnectedProductsMediaCache> connectedProductsMediaCacheProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<IApiConnService> apiConnServiceProvider) {
    return new UploadPhotoService_MembersInjector(
        analyticsProviderProvider,
        ballisticImageCacheProvider,
        ballisticServiceProvider,
        apiBallisticServiceProvider,
        diaryServiceProvider,
        apiDiaryServiceProvider,
        diaryImagesCacheProvider,
        myProductsServiceProvider,
        apiMPServiceProvider,
        myProductsImageCacheProvider,
        myProductsReceiptCacheProvider,
        selteRiaServiceProvider,
        apiSelteRiaServiceProvider,
        selteRiaImageCacheProvider,
        myProfileServiceProvider,
        myProfileApiServiceProvider,
        myProfileImageCacheProvider,
        connectedProductsMediaCacheProvider,
        connectedProductServiceProvider,
        apiConnServiceProvider);
  }

  /**
   * Each call asks every provider again. When two service instances are injected, whether they
   * share objects depends on each provider's scope. If a get throws partway through, fields set
   * earlier keep their new values and the remaining fields stay unchanged.
   */
  @Override
  public void injectMembers(UploadPhotoService instance) {
    // Order follows the field declarations. Every step is a plain assignment, so no step depends
    // on an earlier one.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectBallisticImageCache(instance, ballisticImageCacheProvider.get());
    injectBallisticService(instance, ballisticServiceProvider.get());
    injectApiBallisticService(instance, apiBallisticServiceProvider.get());
    injectDiaryService(instance, diaryServiceProvider.get());
    injectApiDiaryService(instance, apiDiaryServiceProvider.get());
    injectDiaryImagesCache(instance, diaryImagesCacheProvider.get());
    injectMyProductsService(instance, myProductsServiceProvider.get());
    injectApiMPService(instance, apiMPServiceProvider.get());
    injectMyProductsImageCache(instance, myProductsImageCacheProvider.get());
    injectMyProductsReceiptCache(instance, myProductsReceiptCacheProvider.get());
    injectSelteRiaService(instance, selteRiaServiceProvider.get());
    injectApiSelteRiaService(instance, apiSelteRiaServiceProvider.get());
    injectSelteRiaImageCache(instance, selteRiaImageCacheProvider.get());
    injectMyProfileService(instance, myProfileServiceProvider.get());
    injectMyProfileApiService(instance, myProfileApiServiceProvider.get());
    injectMyProfileImageCache(instance, myProfileImageCacheProvider.get());
    injectConnectedProductsMediaCache(instance, connectedProductsMediaCacheProvider.get());
    injectConnectedProductService(instance, connectedProductServiceProvider.get());
    injectApiConnService(instance, apiConnServiceProvider.get());
  }

  public static void injectAnalyticsProvider(UploadPhotoService instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * Supplies the cache that uploadBallisticImages reads with getImages. An empty list there ends
   * the ballistic batch before fetchProfiles is called.
   */
  public static void injectBallisticImageCache(UploadPhotoService instance,
      IBallisticImageCache ballisticImageCache) {
    instance.ballisticImageCache = ballisticImageCache;
  }

  /**
   * Supplies the service whose fetchProfiles result is combined with the cached ballistic images.
   */
  public static void injectBallisticService(UploadPhotoService instance,
      IBallisticService ballisticService) {
    instance.ballisticService = ballisticService;
  }

  public static void injectApiBallisticService(UploadPhotoService instance,
      IApiBallisticService apiBallisticService) {
    instance.apiBallisticService = apiBallisticService;
  }

  /**
   * Supplies the service whose fetchDiaryEntries(true) provides the entries for the diary batch,
   * request code 0.
   */
  public static void injectDiaryService(UploadPhotoService instance, IDiaryService diaryService) {
    instance.diaryService = diaryService;
  }

  public static void injectApiDiaryService(UploadPhotoService instance,
      IApiDiaryService apiDiaryService) {
    instance.apiDiaryService = apiDiaryService;
  }

  /**
   * Supplies the cache read through getAll by uploadDiaryImages, where both null and empty lists
   * lead to a NoImageException rejection.
   */
  public static void injectDiaryImagesCache(UploadPhotoService instance,
      IImagesCache diaryImagesCache) {
    instance.diaryImagesCache = diaryImagesCache;
  }

  /**
   * Supplies the service whose loadProducts is called by both the product-image batch and the
   * receipt batch.
   */
  public static void injectMyProductsService(UploadPhotoService instance,
      IMyProductsService myProductsService) {
    instance.myProductsService = myProductsService;
  }

  public static void injectApiMPService(UploadPhotoService instance, IApiMPService apiMPService) {
    instance.apiMPService = apiMPService;
  }

  /**
   * Supplies the cache read through getImages for the product-image batch, request code 2.
   */
  public static void injectMyProductsImageCache(UploadPhotoService instance,
      IMyProductsImageCache myProductsImageCache) {
    instance.myProductsImageCache = myProductsImageCache;
  }

  /**
   * Supplies the cache read through getReceipts for the receipt batch, request code 3.
   */
  public static void injectMyProductsReceiptCache(UploadPhotoService instance,
      IMyProductsReceiptCache myProductsReceiptCache) {
    instance.myProductsReceiptCache = myProductsReceiptCache;
  }

  /**
   * Supplies the service whose getSelteRiaOverview result is mapped for the hunting-ground batch.
   */
  public static void injectSelteRiaService(UploadPhotoService instance,
      ISelteRiaService selteRiaService) {
    instance.selteRiaService = selteRiaService;
  }

  public static void injectApiSelteRiaService(UploadPhotoService instance,
      IApiSelteRiaService apiSelteRiaService) {
    instance.apiSelteRiaService = apiSelteRiaService;
  }

  /**
   * Supplies the cache read through getImages for the hunting-ground batch, request code 5.
   */
  public static void injectSelteRiaImageCache(UploadPhotoService instance,
      ISelteRiaImageCache selteRiaImageCache) {
    instance.selteRiaImageCache = selteRiaImageCache;
  }

  public static void injectMyProfileService(UploadPhotoService instance,
      IMyProfileService myProfileService) {
    instance.myProfileService = myProfileService;
  }

  public static void injectMyProfileApiService(UploadPhotoService instance,
      IMyProfileApiService myProfileApiService) {
    instance.myProfileApiService = myProfileApiService;
  }

  /**
   * Supplies the cache whose single entry feeds the profile batch; a null entry becomes a
   * NoImageException rejection.
   */
  public static void injectMyProfileImageCache(UploadPhotoService instance,
      IMyProfileImageCache myProfileImageCache) {
    instance.myProfileImageCache = myProfileImageCache;
  }

  /**
   * Supplies the cache whose getMedia list is read separately by each of the five
   * connected-product batches.
   */
  public static void injectConnectedProductsMediaCache(UploadPhotoService instance,
      IConnectedProductsMediaCache connectedProductsMediaCache) {
    instance.connectedProductsMediaCache = connectedProductsMediaCache;
  }

  /**
   * Supplies the service whose listDelhi, listSingapur, listDti4, listSentosa and listTokio
   * results are each mapped against the cached media.
   */
  public static void injectConnectedProductService(UploadPhotoService instance,
      IConnectedProductService connectedProductService) {
    instance.connectedProductService = connectedProductService;
  }

  public static void injectApiConnService(UploadPhotoService instance,
      IApiConnService apiConnService) {
    instance.apiConnService = apiConnService;
  }
}
