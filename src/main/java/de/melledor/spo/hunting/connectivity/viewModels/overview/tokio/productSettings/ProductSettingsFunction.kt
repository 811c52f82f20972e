/*
 * Chooses, by selector, which Single the view model runs for a product settings action. Most
 * selectors wrap a ProductSettingsEmitter under a different number, and each number must match a
 * branch in that class. The remaining selectors load zeroing profiles, save profile data or send a
 * byte payload. Profile loading stores its outcome in the view model's zeroingProfiles.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Maps a trigger value to the [Single] of the product settings action picked by [selector].
 */
class ProductSettingsFunction(
        val viewModel: CPTokioProductSettingsViewModel,
        val selector: Int
) : Function<Any, Any> {

    /**
     * Returns Any, so callers must cast the result to a Single; names such as isDemoMode and
     * dataRepository resolve on the view model.
     */
    override fun apply(input: Any): Any = with(viewModel) {
        when (selector) {
            // Numbers are remapped, not passed through: here 0 runs emitter branch 3, the event
            // observation.
            0 -> Single.create(ProductSettingsEmitter(this, 3))
            1 -> if (isDemoMode) {
                // In demo mode, a fixed list of four names with index 0 is stored at apply time,
                // before anything subscribes, and returned at once.
                val profiles = TokioProfilesSimpleModel(0, listOf("Profile 1", "Profile 2", "Profile 3", "Profile 4"))
                zeroingProfiles.set(Resource.Success(profiles))
                Single.just(profiles)
            } else {
                val deviceId = this.selectedProduct.getFieldValue<TokioModel>()?.id?.toInt()

                // Both reads run together on the io scheduler and combine the image shift index
                // with the profile names. Success or error is stored on the main thread. With no
                // id, an error Single is returned and zeroingProfiles stays unchanged.
                deviceId?.let { dId ->
                    Single.zip(
                            dataRepository.readImageShift(),
                            dataRepository.getProfileNames(dId),
                            BiFunction { imageShift, profileNames ->
                                TokioProfilesSimpleModel(imageShift.index, profileNames)
                            }
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { profiles -> zeroingProfiles.set(Resource.Success(profiles)) }
                            .doOnError { throwable -> zeroingProfiles.set(Resource.Error(throwable)) }
                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
            }
            // hideLoading runs whether the Single succeeds, fails or is disposed.
            2 -> dataRepository.updateProfileData(profileData)
                    .p { result -> onProfileDataUpdated(result) }
                    .l { throwable -> onProfileDataUpdateFailed(throwable) }
                    .doFinally { hideLoading() }
            // Factory reset and settings reset are delayed to give the product time to apply them
            3 -> Single.create(ProductSettingsEmitter(this, 1)).delay(5L, TimeUnit.SECONDS)
            // Emitter selector 5 has no branch of its own, so it takes the temperature request
            // with the resetSettings callbacks.
            4 -> Single.create(ProductSettingsEmitter(this, 5)).delay(5L, TimeUnit.SECONDS)
            5 -> Single.create(ProductSettingsEmitter(this, 0))
            6 -> Single.create(ProductSettingsEmitter(this, 4))
            // The input must be a ByteArray here; any other value throws ClassCastException when
            // apply runs.
            7 -> Single.create(c_2(20, this, input as ByteArray))
            else -> Single.create(ProductSettingsEmitter(this, 2))
        }
    }
}
