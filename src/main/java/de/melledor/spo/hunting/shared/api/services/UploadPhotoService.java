/*
 * Background IntentService that works through locally cached media in eleven batches on each
 * intent. The order is diary, my-product images, receipts, ballistic, hunting ground and profile,
 * followed by five connected-product lists. onCreate fills the injected fields, which
 * onHandleIntent then reads. Each batch first reads its cache: nothing cached yields a promise
 * rejected with NoImageException. Otherwise a domain service loads entries, these are combined
 * with the cached items, and the result is passed to an UploadBatchFilter with that batch's
 * request code. waitSafely blocks the worker thread until each promise settles, so the batches run
 * strictly one after another.
 */
package de.melledor.spo.hunting.shared.api.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel;
import de.melledor.spo.hunting.command.shared.PromiseExtensionsKt;
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel;
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.api.services.IApiSelteRiaService;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel;
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.products.models.MPUploadImageModel;
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel;
import de.melledor.spo.hunting.profile.tabs.myprofile.api.services.IMyProfileApiService;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel;
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IImagesCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache;
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService;

import java.util.List;

import javax.inject.Inject;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import timber.log.Timber;

public class UploadPhotoService extends IntentService {
    /**
     * Base request code. Each batch adds an offset, so the eleven batches use codes 0 to 10, each
     * exactly once; code 1 goes to the final Tokio batch.
     */
    public static final int defaultRequestCode = 0;

    @Inject
    public IAnalyticsProvider analyticsProvider;

    @Inject
    public IBallisticImageCache ballisticImageCache;
    @Inject
    public IBallisticService ballisticService;
    @Inject
    public IApiBallisticService apiBallisticService;

    @Inject
    public IDiaryService diaryService;
    @Inject
    public IApiDiaryService apiDiaryService;
    @Inject
    public IImagesCache diaryImagesCache;

    @Inject
    public IMyProductsService myProductsService;
    @Inject
    public IApiMPService apiMPService;
    @Inject
    public IMyProductsImageCache myProductsImageCache;
    @Inject
    public IMyProductsReceiptCache myProductsReceiptCache;

    @Inject
    public ISelteRiaService selteRiaService;
    @Inject
    public IApiSelteRiaService apiSelteRiaService;
    @Inject
    public ISelteRiaImageCache selteRiaImageCache;

    @Inject
    public IMyProfileService myProfileService;
    @Inject
    public IMyProfileApiService myProfileApiService;
    @Inject
    public IMyProfileImageCache myProfileImageCache;

    @Inject
    public IConnectedProductsMediaCache connectedProductsMediaCache;
    @Inject
    public IConnectedProductService connectedProductService;
    @Inject
    public IApiConnService apiConnService;

    /**
     * Suppresses lint's check for ignored return values on the promise calls below.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void onHandleIntent(Intent intent) {
        try{

            // An interrupt only ends the wait for this batch; the exception is logged and every
            // following batch still runs.
            this.uploadDiaryImages().then(new UploadBatchFilter(this, defaultRequestCode)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{

            this.uploadMyProductImages().then(new UploadBatchFilter(this, defaultRequestCode+2)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{


            this.uploadMyProductReceipts().then(new UploadBatchFilter(this, defaultRequestCode+3)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{


            // Ballistic batch, request code 4. The promise is held in a local only to call then on
            // it; the behaviour matches the one-line form used for the other batches.
            final Promise<List<BallisticUploadImageModel>, Throwable, Integer> promise = uploadBallisticImages();
            promise.then(new UploadBatchFilter(this, defaultRequestCode+4)).waitSafely();
        }
        catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{

            // Hunting-ground batch, request code 5. The raw Promise type comes from
            // uploadHuntingGroundImages returning a raw Deferred.
            final Promise promise = uploadHuntingGroundImages();
            promise.then(new UploadBatchFilter(this, defaultRequestCode+5)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{

            Timber.d("startCommand - profile");
            final Deferred<List<ProfileUploadImageModel>, Throwable, Integer> defer = new DeferredObject<>();
            // The profile cache holds a single entry rather than a list. A null entry is treated
            // as nothing to upload and becomes a NoImageException rejection.
            final ProfileUploadImageModel imgs = myProfileImageCache.entry();
            // A non-null entry is wrapped by PromiseExtensionsKt.toDeferred, so the profile batch
            // makes no service call before UploadBatchFilter receives it.
            final Promise promise = imgs == null ? defer.reject(new NoImageException()) : PromiseExtensionsKt.toDeferred(imgs);
            promise.then(new UploadBatchFilter(this, defaultRequestCode+6)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{
            final Deferred<List<UploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
            // Delhi batch, request code 7. The media cache is read again here rather than shared
            // with the other connected-product batches.
            final List<UploadMediaModel> imgs = connectedProductsMediaCache.getMedia();

            // With media present, the result of listDelhi is mapped through an EntryIdMapper built
            // with the cached list and 4, then turned into a promise by asPromise.
            final Promise promise = imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(connectedProductService.listDelhi().map(new EntryIdMapper(this, imgs, 4)));
            promise.then(new UploadBatchFilter(this, defaultRequestCode+7)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{

            // Singapur batch, request code 8; see uploadConnectedProductImages.
            final Deferred promise = uploadConnectedProductImages();
            promise.then(new UploadBatchFilter(this, defaultRequestCode+8)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{

            // Dti4 batch, request code 9; see uploadConnectedProductMedia.
            final Deferred promise = uploadConnectedProductMedia();
            promise.then(new UploadBatchFilter(this, defaultRequestCode+9)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{
            final Deferred<List<UploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
            final List<UploadMediaModel> imgs = connectedProductsMediaCache.getMedia();

            // Sentosa batch, request code 10, with mapper argument 3.
            final Promise promise = imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(connectedProductService.listSentosa().map(new EntryIdMapper(this, imgs, 3)));
            promise.then(new UploadBatchFilter(this, defaultRequestCode+10)).waitSafely();
        }catch(InterruptedException ignored){
            Timber.e(ignored);
        }

        try{
                final Deferred<List<UploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
                final List<UploadMediaModel> imgs = connectedProductsMediaCache.getMedia();

                // Tokio batch, mapper argument 1. It runs last but takes request code 1, the only
                // offset no earlier batch used.
                final Promise promise = imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(connectedProductService.listTokio().map(new EntryIdMapper(this, imgs, 1)));
                promise.then(new UploadBatchFilter(this, defaultRequestCode+1)).waitSafely();
            }catch(InterruptedException ignored){
                Timber.e(ignored);
        }
    }

    public UploadPhotoService(){
        // The name is given to the IntentService worker thread.
        super("UploadPhotoService");
    }

    @Override
    public void onCreate(){

        // IntentService calls onHandleIntent only after onCreate returns, so the injection here is
        // what makes every field usable by the batches.
        super.onCreate();
        ((GlobalApplication)this.getApplication()).getComponent().injectUploadPhotoService(this);
        Timber.d("onCreate");
    }

    public final Promise<List<DiaryUploadMediaModel>, Throwable, Integer> uploadDiaryImages(){
        Timber.d("startCommand - diary");
        // Used only to produce an already rejected promise when there is nothing to upload.
        final Deferred<List<DiaryUploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<DiaryUploadMediaModel> imgs = this.diaryImagesCache.getAll();

        // A null list and an empty list are both treated as nothing to upload. Otherwise
        // fetchDiaryEntries(true) loads entries, and EntryIdDoneFilter receives them together with
        // the cached images and 1.
        return imgs == null || imgs.size() == 0 ? defer.reject(new NoImageException()) : this.diaryService.fetchDiaryEntries(true).then(new EntryIdDoneFilter(this, imgs, 1));
    }

    public final Promise<List<MPUploadImageModel>, Throwable, Integer> uploadMyProductImages(){
        Timber.d("startCommand");
        final Deferred<List<MPUploadImageModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<MPUploadImageModel> imgs = this.myProductsImageCache.getImages();

        // Both this method and uploadMyProductReceipts call loadProducts. When both caches hold
        // items, products are therefore loaded twice during one intent, once per batch.
        return imgs.size() == 0 ? defer.reject(new NoImageException()) : this.myProductsService.loadProducts().then(new EntryIdDoneFilter(this, imgs, 0));
    }

    public final Promise<List<MyProductReceiptUploadImageModel>, Throwable, Integer> uploadMyProductReceipts(){
        Timber.d("startCommand");
        final Deferred<List<MyProductReceiptUploadImageModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<MyProductReceiptUploadImageModel> imgs = this.myProductsReceiptCache.getReceipts();

        // Same shape as uploadMyProductImages, but reads the receipt cache and passes 3 to
        // EntryIdDoneFilter.
        return imgs.size() == 0 ? defer.reject(new NoImageException()) : this.myProductsService.loadProducts().then(new EntryIdDoneFilter(this, imgs, 3));
    }

    public final Promise<List<BallisticUploadImageModel>, Throwable, Integer> uploadBallisticImages(){
        Timber.d("startCommand - ballistic");
        final Deferred<List<BallisticUploadImageModel>, Throwable, Integer> defer = new DeferredObject<>();

        final List<BallisticUploadImageModel> imgs = this.ballisticImageCache.getImages();

        // Returning here skips fetchProfiles, so no profile request is made when no ballistic
        // image is cached.
        if(imgs.size() == 0){
            return defer.reject(new NoImageException());
        }

        return this.ballisticService.fetchProfiles()
                .then(new EntryIdDoneFilter(this, imgs, 2));
    }



    /**
     * Raw Deferred return type. The result of listDti4 is mapped with EntryIdMapper and 2; it
     * reads the same media cache as the Singapur batch.
     */
    public final Deferred uploadConnectedProductMedia(){
        Timber.d("startCommand - connectedProducts");
        final Deferred<List<UploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<UploadMediaModel> imgs = this.connectedProductsMediaCache.getMedia();

        return imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(this.connectedProductService.listDti4().map(new EntryIdMapper(this, imgs, 2)));
    }

    public final Deferred uploadConnectedProductImages(){
        Timber.d("startCommand - connectedProducts");
        final Deferred<List<UploadMediaModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<UploadMediaModel> imgs = this.connectedProductsMediaCache.getMedia();

        // The result of listSingapur is mapped with EntryIdMapper and 0, then converted by
        // asPromise.
        return imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(this.connectedProductService.listSingapur().map(new EntryIdMapper(this, imgs, 0)));
    }

    public final Deferred uploadHuntingGroundImages(){
        Timber.d("startCommand");
        final Deferred<List<HuntingGroundUploadImageModel>, Throwable, Integer> defer = new DeferredObject<>();
        final List<HuntingGroundUploadImageModel> imgs = this.selteRiaImageCache.getImages();

        // The result of getSelteRiaOverview is mapped with EntryIdMapper and 5; the cached
        // hunting-ground images are passed in as the list.
        return imgs.size() == 0 ? defer.reject(new NoImageException()) : PromiseExtensionsKt.asPromise(this.selteRiaService.getSelteRiaOverview().map(new EntryIdMapper(this, imgs, 5)));
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the service that created it.
     */
    public class NoImageException extends Exception {}

    public static class UploadVideoNotAllowedException extends Exception {}
}
