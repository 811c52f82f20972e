/*
 * Loads, saves and syncs the profile by combining the API service with the profile cache, and maps
 * API models to MyProfileModel on the way out. Network work is chained as jdeferred promises and
 * converted to RxJava Singles with io and main-thread schedulers. Fetches and offline sync both go
 * through the cache's buffer. Successful API writes pass through ProfileCacheDoneFilter, which
 * stores the result in the cache, while a failed update is kept for syncOfflineProfile.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.services

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.myprofile.api.services.IMyProfileApiService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AnonymousProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

@Suppress("MemberVisibilityCanBePrivate")
class MyProfileService(
        val apiService: IMyProfileApiService,
        val myProfileCache: IMyProfileCache,
        val myProfileImageCache: IMyProfileImageCache,
        val mapper: MyProfileMapper,
        val analyticsProvider: IAnalyticsProvider
) : IMyProfileService {

    /**
     * Never fails on cache problems: a thrown exception and a null cache entry both produce an
     * AnonymousProfileModel.
     */
    override fun getCachedProfile(): Single<MyProfileModel> {
        var data: MyProfileApiModel? = null

        try {
            data = myProfileCache.getProfile()
        } catch (ex: Exception) {
            // fall back to the anonymous profile
        }

        return (if (data != null) mapper.map(data) else AnonymousProfileModel()).createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun updateProfile(myProfile: MyProfileModel): Single<MyProfileModel> {
        // A shared holder lets the upload step replace the model and lets the recovery block see
        // the replacement.
        val myProfileApiModel = Ref.ObjectRef<MyProfileApiModel>()
        myProfileApiModel.element = mapper.mapApi(myProfile)
        val promise = when {
            // if we're updating image.
            myProfile.imageModel is ProfileUploadImageModel -> apiService.uploadImage(myProfile.imageModel as ProfileUploadImageModel).thenPipe { uploadedPhoto ->
                // we uploaded an image. so, update api model
                myProfile.imageModel = uploadedPhoto
                myProfileApiModel.element = mapper.mapApi(myProfile)
                // set provisionally to cache.
                myProfileCache.storeMyProfile(myProfileApiModel.element)
                apiService.updateProfile(myProfileApiModel.element).then(ProfileCacheDoneFilter(this, 0))
            }
            // else just update profile
            else -> apiService.updateProfile(myProfileApiModel.element).then(ProfileCacheDoneFilter(this, 0))
        }
        // If any step fails, the recovery block returns the last mapped model, so the caller still
        // gets its edits back, with the uploaded photo when the upload itself succeeded.
        return DeferredRecover(promise) {
            // Kept as the offline profile, which syncOfflineProfile sends later
            myProfileCache.updateProfile(myProfileApiModel.element)
            myProfileApiModel.element
        }.thenMap {
            mapper.map(it)
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun fetchProfile(forceRefresh: Boolean): Single<MyProfileModel> {
        // The buffer receives !forceRefresh, so a default call passes true and a forced refresh
        // passes false. The loader is fetchApiProfile, and the result is cast unchecked to a
        // promise of the API model.
        @Suppress("UNCHECKED_CAST")
        val deferred = myProfileCache.buffer.fetch(!forceRefresh) { fetchApiProfile(this) } as Promise<MyProfileApiModel, Throwable, Int>
        return deferred.thenMap {
            mapper.map(it)
        }.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun syncOfflineProfile(): Promise<Unit, Throwable, Int> {
        // With no offline profile in the cache, the returned promise is already resolved and
        // nothing is sent.
        val offlineMyProfile = myProfileCache.getCachedProfile()
        return if (offlineMyProfile != null) {
            @Suppress("UNCHECKED_CAST")
            (myProfileCache.buffer.fetch(false) {
                apiService.updateProfile(offlineMyProfile).then(ProfileCacheDoneFilter(this, 1))
            } as Promise<MyProfileApiModel, Throwable, Int>).thenMap {
                Unit
            }
        } else {
            DeferredObject<Unit, Throwable, Int>().resolve(Unit)
        }
    }

    internal companion object {
        /**
         * Loader for the buffer: stores the API response, then resolves with the profile read back
         * from the cache, not the response itself.
         */
        fun fetchApiProfile(service: MyProfileService) =
            service.apiService.getProfile().thenMap {
                service.myProfileCache.storeMyProfile(it)
                return@thenMap service.myProfileCache.getProfile()
            }

    }
}
