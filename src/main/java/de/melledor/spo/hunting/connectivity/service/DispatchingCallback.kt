/*
 * Routes many unrelated asynchronous steps through one object. The constructor's kind picks a
 * branch, owner supplies the service or token that branch needs, and payload carries its input.
 * The same instance can be handed to a Retrofit call builder, a jdeferred done filter or pipe, an
 * RxJava Single source, a recovery callback or a cache buffer action. Each interface method casts
 * owner and payload to the types it expects. Only createCall, filterDone and subscribe look at
 * kind, while recover, run and pipeDone always use one fixed pair of types. A kind paired with the
 * wrong owner or payload fails with a ClassCastException when the method runs, not when the object
 * is built.
 */
package de.melledor.spo.hunting.connectivity.service

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiZeroingProfilesApiRequestModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.domain.models.user.UserCredentialsModel
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductAmmoEditViewModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.RemoveFriendsRequestApiModel
import de.melledor.spo.hunting.profile.tabs.myprofile.api.ApiMyProfileEndpoint
import de.melledor.spo.hunting.profile.tabs.myprofile.api.MyProfileApiService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.MyProfileService
import de.melledor.spo.hunting.profile.tabs.myprofile.services.ProfileCacheDoneFilter
import de.melledor.spo.hunting.settings.models.NotificationsSettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiLocationEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiNewsEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiSettingsEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserFriendsEndpoins
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.api.services.ApiCPDelhiSettingsService
import de.melledor.spo.hunting.shared.api.services.ApiCPShanghaiDiagnosticDataService
import de.melledor.spo.hunting.shared.api.services.ApiCPShanghaiSettingsService
import de.melledor.spo.hunting.shared.api.services.ApiCPShanghaiZeroingProfileNamesService
import de.melledor.spo.hunting.shared.api.services.ApiCPTokioZeroingProfileBackupService
import de.melledor.spo.hunting.shared.api.services.ApiCPTokioZeroingProfileNamesService
import de.melledor.spo.hunting.shared.api.services.ApiCPZeroingProfileBackupService
import de.melledor.spo.hunting.shared.api.services.ApiConnService
import de.melledor.spo.hunting.shared.api.services.ApiDiaryService
import de.melledor.spo.hunting.shared.api.services.ApiLocationService
import de.melledor.spo.hunting.shared.api.services.ApiNewsService
import de.melledor.spo.hunting.shared.api.services.ApiSettingsService
import de.melledor.spo.hunting.shared.api.services.ApiUserFriendsService
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.models.PrivacyPolicySenderApiModel
import de.melledor.spo.hunting.shared.providers.UserProvider
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.MultipartBody
import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import retrofit2.Call
import java.io.IOException

/**
 * Holds a branch selector and two untyped inputs, and nothing is checked at construction. The
 * caller must pair each kind with the owner and payload types that the chosen interface method
 * casts to. For example, kind 17 passed to createCall needs an ApiLocationService owner and a
 * LatLng payload.
 */
class DispatchingCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : DoneFilter<Any, Any>,
    SingleOnSubscribe<Any>,
    RecoveryCallback<Any, Any?>,
    ApiRequestCallback<Any, Any>,
    CacheBuffer.Action<Any>,
    DonePipe<Any, Any, Any, Any> {

    /**
     * Builds a Retrofit call that has not yet run, for the branch chosen by kind, and casts the
     * retrofit argument to the endpoint interface that branch uses. Most branches read the
     * authorization header from the owner service, but kind 25 and the fallback branch pass owner
     * itself as the token string. Each typed call is cast to Call<Any> so that one method can
     * return the result of every branch.
     */
    override fun createCall(retrofit: Any): Call<Any> {
        return when (kind) {
            // Kinds 3 and 4 share the profile endpoint: 3 sends the whole profile model as the
            // body, while 4 uploads a single multipart image part.
            3 -> {
                val service = owner as MyProfileApiService
                val profile = payload as MyProfileApiModel
                val endpoint = retrofit as ApiMyProfileEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateProfile(service.authorizationHeader, profile) as Call<Any>)
            }
            4 -> {
                val service = owner as MyProfileApiService
                val file = payload as MultipartBody.Part
                val endpoint = retrofit as ApiMyProfileEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.uploadProfileImage(service.authorizationHeader, file) as Call<Any>)
            }
            // The group model is sent unchanged as the body of the create request.
            6 -> {
                val service = owner as ApiBallisticService
                val payload = payload as SimpleBallisticGroupApiModel
                val endpoint = retrofit as ApiBallisticEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.createGroup(service.authorizationHeader, payload) as Call<Any>)
            }
            // Only the product id and the profile data are taken from the settings model, so its
            // other fields are not sent.
            7 -> {
                val service = owner as ApiCPDelhiSettingsService
                val payload = payload as DelhiSettingsDataModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateDelhiSettings(
                    service.authorizationHeader,
                    payload.connectedProductId,
                    payload.profilesData
                ) as Call<Any>)
            }
            // The path argument is the payload's id converted with toInt(), and the full payload
            // is also sent as the body.
            8 -> {
                val service = owner as ApiCPShanghaiDiagnosticDataService
                val payload = payload as ShanghaiDiagnosticDataModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateShanghaiDiagnosticData(
                    service.authorizationHeader,
                    payload.id.toInt(),
                    payload
                ) as Call<Any>)
            }
            // Unlike kind 7, this branch sends the whole settings model as the body next to its
            // product id.
            9 -> {
                val service = owner as ApiCPShanghaiSettingsService
                val payload = payload as ShanghaiSettingsDataModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateShanghaiSettings(
                    service.authorizationHeader,
                    payload.connectedProductId,
                    payload
                ) as Call<Any>)
            }
            // Only the name list is sent, wrapped in a new request model, and the product id goes
            // separately as its own argument.
            10 -> {
                val service = owner as ApiCPShanghaiZeroingProfileNamesService
                val profileNames = payload as ZeroingProfileRowItemDataModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateShanghaiProfileNames(
                    service.authorizationHeader,
                    profileNames.connectedProductId,
                    ShanghaiZeroingProfilesApiRequestModel(profileNames.profileNames)
                ) as Call<Any>)
            }
            // Kinds 11 and 13 both send a full backup model with its product id. Kind 11 goes to
            // the Tokio update method and kind 13 to the Shanghai one.
            11 -> {
                val service = owner as ApiCPTokioZeroingProfileBackupService
                val payload = payload as TokioZeroingProfileBackupApiModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateTokioZeroingProfiles(
                    service.authorizationHeader,
                    payload.connectedProductId,
                    payload
                ) as Call<Any>)
            }
            // Wraps the names in the same request model type as kind 10 but sends them through the
            // Tokio endpoint method.
            12 -> {
                val service = owner as ApiCPTokioZeroingProfileNamesService
                val profileNames = payload as ZeroingProfileRowItemDataModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateTokioProfileNames(
                    service.authorizationHeader,
                    profileNames.connectedProductId,
                    ShanghaiZeroingProfilesApiRequestModel(profileNames.profileNames)
                ) as Call<Any>)
            }
            13 -> {
                val service = owner as ApiCPZeroingProfileBackupService
                val payload = payload as ZeroingProfileBackupApiModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateShanghaiZeroingProfiles(
                    service.authorizationHeader,
                    payload.connectedProductId,
                    payload
                ) as Call<Any>)
            }
            // The payload is cast to a nullable Long and passed on unchanged, so a null product id
            // reaches the endpoint call as null.
            14 -> {
                val service = owner as ApiConnService
                val prodId = payload as Long?
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.deleteConnectedProduct(service.authorizationHeader, prodId) as Call<Any>)
            }
            // Sends the whole sync model as the body and, unlike kind 14, passes no separate
            // product id.
            15 -> {
                val service = owner as ApiConnService
                val products = payload as ConnectedProductsSyncApiModel
                val endpoint = retrofit as ApiConnectedProductEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.syncConnectedProducts(service.authorizationHeader, products) as Call<Any>)
            }
            16 -> {
                val service = owner as ApiDiaryService
                val diaryGroupApiModel = payload as SimpleDiaryGroupApiModel
                val endpoint = retrofit as ApiDiaryEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.createDiaryGroup(
                    service.authorizationHeader,
                    diaryGroupApiModel
                ) as Call<Any>)
            }
            // Sends latitude and longitude as separate values, and this is the only branch that
            // reads a map LatLng.
            17 -> {
                val service = owner as ApiLocationService
                val latLng = payload as LatLng
                val endpoint = retrofit as ApiLocationEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.getLocation(
                    service.authorizationHeader,
                    latLng.latitude,
                    latLng.longitude
                ) as Call<Any>)
            }
            18 -> {
                val service = owner as ApiLocationService
                val payload = payload as NewLocationApiModel
                val endpoint = retrofit as ApiLocationEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.createLocation(service.authorizationHeader, payload) as Call<Any>)
            }
            // The news id is read out of the tracking model and passed alongside the full model.
            19 -> {
                val service = owner as ApiNewsService
                val newsTracking = payload as NewsTrackingModel
                val endpoint = retrofit as ApiNewsEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.trackNews(
                    service.authorizationHeader,
                    newsTracking.newsId,
                    newsTracking
                ) as Call<Any>)
            }
            // Kinds 20 to 22 all use the settings endpoint. Kinds 20 and 21 send a model body,
            // while kind 22 fetches settings for a language.
            20 -> {
                val service = owner as ApiSettingsService
                val payload = payload as NotificationsSettingsApiModel
                val endpoint = retrofit as ApiSettingsEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateNotificationSettings(
                    service.authorizationHeader,
                    payload
                ) as Call<Any>)
            }
            21 -> {
                val service = owner as ApiSettingsService
                val payload = payload as SettingsApiModel
                val endpoint = retrofit as ApiSettingsEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.updateSettings(service.authorizationHeader, payload) as Call<Any>)
            }
            // A null payload fails this non-null String cast before any call is built.
            22 -> {
                val service = owner as ApiSettingsService
                val language = payload as String
                val endpoint = retrofit as ApiSettingsEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.getSettings(service.authorizationHeader, language) as Call<Any>)
            }
            // The list cast is unchecked, so its element type is not verified here. A list of
            // other elements passes this line unnoticed.
            23 -> {
                val service = owner as ApiUserFriendsService
                @Suppress("UNCHECKED_CAST")
                val payload = payload as List<String>
                val endpoint = retrofit as ApiUserFriendsEndpoins
                @Suppress("UNCHECKED_CAST")
                (endpoint.removeFriends(
                    service.authorizationHeader,
                    RemoveFriendsRequestApiModel(payload)
                ) as Call<Any>)
            }
            // The invite model is sent as it is, whereas kind 23 wraps a list of strings in a new
            // request model.
            24 -> {
                val service = owner as ApiUserFriendsService
                val payload = payload as FriendInviteApiModel
                val endpoint = retrofit as ApiUserFriendsEndpoins
                @Suppress("UNCHECKED_CAST")
                (endpoint.sendFriendRequest(service.authorizationHeader, payload) as Call<Any>)
            }
            // The owner here is the raw token string, not a service, so no header is read from a
            // service object.
            25 -> {
                val token = owner as String
                val privacyPolicySenderApiModel = payload as PrivacyPolicySenderApiModel
                val endpoint = retrofit as ApiUserEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.postPrivacyPolicy(
                    token,
                    privacyPolicySenderApiModel
                ) as Call<Any>)
            }
            else -> {
                // Every kind not matched above falls here and goes to user registration, including
                // 0, 1, 2, 5 and 26. A kind meant for another branch therefore surfaces as a
                // ClassCastException on owner or payload.
                val token = owner as String
                val userCredentials = payload as UserCredentialsModel
                val endpoint = retrofit as ApiUserEndpoint
                @Suppress("UNCHECKED_CAST")
                (endpoint.registerUser(token, userCredentials) as Call<Any>)
            }
        }
    }

    /**
     * On an I/O error the product's pending images and receipts are dropped and the product is
     * saved to the cache, and true is returned as the recovered value. If one of these store calls throws, that exception
     * propagates and the later caches are not written.
     */
    override fun recover(error: Any?): Any {
        // Both casts run before the error type is checked, so a wrong owner or payload throws a
        // ClassCastException even when the error is not an I/O error.
        val service = owner as MyProductsService
        val productApiModel = payload as MPProductApiModel
        val throwable = error as Throwable

        // only I/O errors are recovered, every other error is rethrown
        if (throwable !is IOException) {
            throw throwable
        }
        service.imagesCache.deleteImagesForProduct(productApiModel)
        service.receiptsCache.deleteReceiptsForProduct(productApiModel)
        service.mPCache.saveProduct(productApiModel)
        return true
    }

    /**
     * Transforms the value of a completed promise for the branch chosen by kind. Kind 0 resets
     * stored flags and ignores result, and every other kind swaps a cached connected product for
     * the server's copy.
     */
    override fun filterDone(result: Any?): Any {
        return when (kind) {
            0 -> {
                val service = owner as CPUsageDataService
                @Suppress("UNCHECKED_CAST")
                val currentData = payload as List<VictoryUsageDataTableModel>

                // Each table is stored again with its flag set to false. An empty list writes
                // nothing and passes through as an empty list.
                currentData.forEach {
                    service.usageDataCache.storeVictoryUsageDataTableFlagged(it, false)
                }

                // Returns the payload list rather than the incoming result, so the next stage
                // receives the same tables that were just stored.
                currentData
            }
            else -> {
                val service = owner as ConnectedProductsService
                val oldProduct = payload as ConnectedProductApiModel
                // A null or differently typed result fails this cast, which throws before the
                // cache is touched.
                val result = result as ConnectedProductApiModel

                // Removal runs first. If the order were swapped and both models matched the same
                // cache entry, the new product would be removed right after being saved.
                service.connCache.removeConnectedProduct(oldProduct)
                service.connCache.saveProduct(result)

                result
            }
        }
    }

    /**
     * Supplies the body of an RxJava Single. Kinds 0 and 2 update view-model state on the calling
     * thread and emit Unit. Kind 27 and the fallback forward the value or error of another
     * reactive call to the emitter, and kind 1 and every other unlisted kind go to the
     * packet-sending fallback with a ByteArray payload.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {
                val service = owner as NewsCommentsViewModel
                val feed = payload as NewsFeedModel
                service.feedModel = feed

                // Picks the comment list that matches the feed's card type and sorts it oldest
                // first by created. A missing entry, profile or product makes the ?. chain yield
                // null instead of a list.
                val sortedComments = when (feed.type) {
                    FeedCardType.DiaryEntry -> feed.diaryEntry?.comments?.sortedBy { it.created }
                    FeedCardType.BallisticProfile -> feed.ballisticProfile?.comments?.sortedBy { it.created }
                    FeedCardType.UserProduct -> feed.myProduct?.comments?.sortedBy { it.created }
                    else -> emptyList()
                }

                // A null from the chain becomes an empty list, so the previous comments are
                // cleared rather than kept.
                service.comments.setItems(sortedComments.orEmpty())
                // Unit only signals completion, and subscribers receive no data from this branch.
                emitter.onSuccess(Unit)
            }
            2 -> {
                val service = owner as MPProductAmmoEditViewModel
                val customParameterModel = payload as BCV0ParameterModel
                // The parameter model is set before the calculation, so the view model already
                // holds the new parameters when the derived values change.
                service.parameterModel.set(customParameterModel)
                val calculator = service.calculatorService
                // The drop field of the calculation result is stored as the ballistic coefficient.
                // The velocity from a second call with the same input becomes the initial speed.
                val ballisticCoefficient = calculator.calculateBcv0(customParameterModel).drop
                val initialSpeed = calculator.calculateBcv0(customParameterModel).velocity
                service.ballisticCoefficient.setValue(ballisticCoefficient)
                // The calculator's velocity is labelled as meters per second when it is wrapped in
                // a Measurement.
                service.initialSpeed.set(Measurement(initialSpeed, UnitSpeed.MetersPerSecond))
                emitter.onSuccess(Unit)
            }
            // The firmware update start request's reply or error goes to the emitter.
            27 -> {
                (owner as TCPService).requestFirmwareUpdateStart(payload as String)
                    .subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            }
            else -> {
                (owner as DefaultTokioProductService).sendPacket(payload as ByteArray)
                    .subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            }
        }
    }

    /**
     * Serves as the cache buffer action. It sends the owner's profile payload through its API
     * service and chains a ProfileCacheDoneFilter, built with the owner and 1, onto the resulting
     * promise. The unchecked cast only widens the promise's done type to Any to match the
     * interface's return type, and no value is converted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run(): Promise<Any, Throwable, Int> {
        val myProfileService = owner as MyProfileService

        val payload_ = payload as MyProfileApiModel
        return myProfileService.apiService.updateProfile(payload_).then<MyProfileApiModel, Throwable, Int>(ProfileCacheDoneFilter(myProfileService, 1)) as Promise<Any, Throwable, Int>
    }

    /**
     * Continues a promise chain, and the done value must be the UserTokenModel produced by the
     * previous step. That token is passed with the owner provider and the payload user into
     * UserProvider.verifyCredentials, whose promise becomes the next stage. A result of any other
     * type fails the cast before verification starts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun pipeDone(result: Any): Promise<Any, Any, Any> {
        return UserProvider.verifyCredentials(
            owner as UserProvider,
            payload as UserModel,
            result as UserTokenModel
        ) as Promise<Any, Any, Any>
    }

}
