/*
 * Applies the result of a finished jdeferred promise, using the integer kind to pick one of twelve
 * branches (0 to 10, and a catch-all). Each branch casts target and argument to the concrete types
 * it expects, then updates state on them. Most branches remove an entry from a cache held by a
 * service, keyed by the argument model. Others select a profile, set a reticle angle, add a
 * receipt, or load a URL with extra headers. The object carries no state beyond its three
 * constructor values, so one instance serves exactly one promise.
 */
package de.melledor.spo.hunting.ballistic.services

import at.melledor.ballistik_czso.models.result.IResultModel
import at.melledor.ballistik_czso.models.result.RapidZResultModel
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.ProfileLoadCallback
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.services.DiaryService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.shared.api.services.UploadPhotoService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent
import org.jdeferred.DoneCallback
import timber.log.Timber

/**
 * Shared done callback; [kind] selects which handler runs with [target] and [argument].
 */
class DispatchingDoneCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : DoneCallback<Any?> {
    /**
     * Every cast is unchecked, so a kind paired with the wrong target or argument throws
     * ClassCastException here, inside the promise's done handling. Any kind other than 0 through
     * 10 reaches the product-photo branch at the end.
     */
    override fun onDone(result: Any?) {
        when (kind) {
            0 -> (target as BallisticService).let {
                val model = argument as BallisticGroupApiModel
                val b1 = result as Boolean?
                it.ballisticGroupCache.removeGroup(model)
            }
            // In this branch the roles are swapped: the view model arrives as argument, and the
            // saved profile arrives as target.
            1 -> (argument as BallisticDetailsViewModel).let {
                // A null id on the saved profile makes the profile list be fetched again through
                // ProfileLoadCallback with kind 2. That fetch finishes later, so the result is
                // selected right away and does not wait for the list.
                val model = target as IBallisticProfileModel
                val model1 = result as IBallisticProfileModel?
                if (model.id == null) it.ballisticService.fetchProfiles()
                    .then(ProfileLoadCallback(2, it) as DoneCallback<List<IBallisticProfileModel>>)
                it.selectedProfile.set(model1)
            }
            // The reference value is written only when it is empty, so an existing value is kept.
            2 -> (target as BallisticReticleCalculationViewModel).let {
                val model = argument as MelledorRiflescopeModel
                val model1 = result as IResultModel
                var v1: Double
                val referenceValue = it.referenceValue
                when {
                    // For a RapidZ result with a zeroRange of 100.0, an empty reference becomes
                    // 100.0 and the angle becomes 100.0.
                    model1 is RapidZResultModel -> {
                        if (referenceValue.isEmpty3) referenceValue.setValue(model1.zeroRange)
                        v1 = model1.zeroRange
                    }
                    else -> {
                        // For any other result type, an empty reference takes the riflescope
                        // reticle's vReference, but only when reticleInfo is non-null. The angle
                        // is set to -1.0 whether or not that happens.
                        if (referenceValue.isEmpty3) model.reticleInfo?.run {
                            referenceValue.setValue(this.vReference)
                        }
                        v1 = -1.0
                    }
                }
                it.angle.set(v1)
            }
            3 -> (target as DiaryService).let {
                val model = argument as DiaryApiModel
                val b1 = result as Boolean?
                it.diaryCache.removeDiary(model)
                // The diary is removed from its cache first, then saveMedia is called on the
                // images cache with the same model.
                it.imagesCache.saveMedia(model)
            }
            4 -> (target as DiaryService).let {
                val model = argument as DiaryGroupApiModel
                val b1 = result as Boolean?
                it.diaryGroupsCache.removeDiaryGroup(model)
            }
            // Here the result is a header map. Android's WebView.loadUrl(url, headers) sends these
            // headers with the request for the URL given as argument.
            5 -> (target as WebViewActivity).let {
                val s1 = argument as String
                // The generic types are erased at runtime, so a map holding non-String entries
                // passes this cast and fails only where an entry is read as a String.
                @Suppress("UNCHECKED_CAST")
                val map1 = result as Map<String, String>
                it.webView.loadUrl(s1, map1)
            }
            // The product's images and receipts are deleted from their caches before the product
            // entry itself is removed.
            6 -> (target as MyProductsService).let {
                val model = argument as MPProductApiModel
                val b1 = result as Boolean?
                it.imagesCache.deleteImagesForProduct(model)
                it.receiptsCache.deleteReceiptsForProduct(model)
                it.mPCache.removeMPProduct(model)
            }
            // Kinds 7, 8, 10 and the catch-all share one shape: log, then drop the pending upload
            // model from its image cache. Kinds 10 and the catch-all also track an analytics
            // event.
            7 -> (target as UploadPhotoService).let {
                val model = argument as ProfileUploadImageModel
                val model1 = result as ProfileImageModel?
                Timber.d("upload successful")
                it.myProfileImageCache.removeProfileUploadImage(model)
            }
            8 -> (target as UploadPhotoService).let {
                val model = argument as HuntingGroundUploadImageModel
                val model1 = result as HuntingGroundImageModel?
                Timber.d("upload successful")
                it.selteRiaImageCache.removeHuntingGroundUploadImage(model)
            }
            9 -> (target as UploadPhotoService).let {
                val model = argument as MyProductReceiptUploadImageModel
                val model1 = result as MyProductReceiptImageModel?
                it.analyticsProvider.trackEvent(MyProductsEvent.ReceiptPhoto)
                Timber.d("upload successful")
                // Unlike the other upload branches, this one adds the upload model to the receipt
                // cache instead of removing it.
                it.myProductsReceiptCache.addReceipt(model)
            }
            10 -> (target as UploadPhotoService).let {
                val model = argument as BallisticUploadImageModel
                val model1 = result as BallisticImageModel?
                Timber.d("ballistic upload successful")
                it.analyticsProvider.trackEvent(BallisticEvent.Photo)
                it.ballisticImageCache.removeBallisticUploadImage(model)
            }
            else -> (target as UploadPhotoService).let {
                val model = argument as MPUploadImageModel
                val model1 = result as MPImageModel?
                Timber.d("upload successful")
                it.analyticsProvider.trackEvent(MyProductsEvent.ProductPhoto)
                it.myProductsImageCache.removeMPUploadImage(model)
            }
        }
    }
}
