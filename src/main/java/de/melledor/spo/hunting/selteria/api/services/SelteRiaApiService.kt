/*
 * Turns each IApiSelteRiaService call into one authorized request on ApiSelteRiaEndpoint. Every
 * method follows the same path: it builds an ApiService for the endpoint interface and hands
 * callWithProvider a lambda, along with userProvider. That lambda invokes one endpoint method with
 * authorizationHeader from ApiBaseService. Arguments are forwarded as given, so how the request is
 * sent and how failures surface is left to ApiService. uploadImage is the one method that builds
 * request data before the call, packing the image into a multipart part.
 */
package de.melledor.spo.hunting.selteria.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jdeferred.Promise

/**
 * Each method builds a fresh ApiService for ApiSelteRiaEndpoint and passes in userProvider
 * from ApiBaseService, so no endpoint instance is kept between calls. Each returns that call's
 * jdeferred Promise unchanged: the result is the done value, the Throwable is the fail value and
 * the Int is progress.
 */
class SelteRiaApiService(userProvider: IUserProvider, mapper: SelteRiaMapper) :
    ApiBaseService(userProvider), IApiSelteRiaService {

    /**
     * authorizationHeader is read inside the lambda, so its value is taken when callWithProvider
     * runs the lambda, not when this method creates it. The same holds in every method below.
     */
    override fun followHuntingGround(huntingGroundId: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.getSharedGround(authorizationHeader, huntingGroundId) }, userProvider)
    }

    override fun getSelteRia(): Promise<List<HuntingGroundApiModel>, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.getGrounds(authorizationHeader) }, userProvider)
    }

    override fun createHuntingGround(ground: HuntingGroundApiModel): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider(
                { it.createGround(authorizationHeader, ground) },
                userProvider
            )
    }

    /**
     * The ground's own id is passed as the separate id argument next to the whole model. A model
     * whose id is unset or wrong is therefore sent with that same id, and no other id is supplied.
     */
    override fun updateHuntingGround(huntingGround: HuntingGroundApiModel): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider(
                { it.updateGround(authorizationHeader, huntingGround.id, huntingGround) },
                userProvider
            )
    }

    override fun getHuntingGroundSummary(id: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.addSharedFavorite(authorizationHeader, id) }, userProvider)
    }

    override fun uploadImage(imageModel: HuntingGroundUploadImageModel): Promise<HuntingGroundImageModel, Throwable, Int> {
        // The image is sent as a multipart form field named "file"
        val requestFile = imageModel.image.asRequestBody("image/png".toMediaType())
        // OkHttp puts the field name and the file name given here into the part's
        // Content-Disposition header. The media type set above becomes the part's Content-Type.
        val body = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)

        // entryId and modelID come from the upload model. A null modelID is replaced with an empty
        // string, so the endpoint always receives a non-null value for that argument.
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider(
                { it.uploadImage(authorizationHeader, imageModel.entryId, imageModel.modelID ?: "", body) },
                userProvider
            )
    }

    override fun getHuntingGroundDetails(id: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.removeFavorite(authorizationHeader, id) }, userProvider)
    }

    override fun getOwnedSelteRia(): Promise<List<HuntingGroundApiModel>, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.getGrounds(authorizationHeader) }, userProvider)
    }

    override fun getHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.getGround(authorizationHeader, id) }, userProvider)
    }

    override fun deleteHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.removeSharedFavorite(authorizationHeader, id) }, userProvider)
    }

    override fun leaveHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.addFavorite(authorizationHeader, id) }, userProvider)
    }

    override fun resetHuntingGround(id: Long): Promise<Unit, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.deleteSharedGround(authorizationHeader, id) }, userProvider)
    }

    override fun hasHuntingGroundAccess(id: Long): Promise<Boolean, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.deleteGround(authorizationHeader, id) }, userProvider)
    }

    /**
     * The id and the transfer model are forwarded unchanged. The Promise resolves with whatever
     * ground model the endpoint returns, not with the model passed in.
     */
    override fun transferHuntingGround(id: Long, model: HuntingGroundTransferApiModel): Promise<HuntingGroundApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.transferGround(authorizationHeader, id, model) }, userProvider)
    }

    /**
     * Progress is non-null Int here while the done and fail values stay nullable. This must match
     * IApiSelteRiaService.updateMembers.
     */
    override fun updateMembers(id: Long, members: HuntingGroundMembersUpdateModel): Promise<Unit, Throwable, Int> {
        // The members model is forwarded for the ground named by id. The done value is Unit, so
        // the caller sees only success or a Throwable.
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.updateMembers(authorizationHeader, id, members) }, userProvider)
    }

    /**
     * This method receives the model before the id, but createHeatMap takes the id before the
     * model. Keep both orders in mind when changing either signature.
     */
    override fun uploadHeatMap(heatMapApiModel: HeatMapApiModel, id: Long): Promise<HeatMapApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.createHeatMap(authorizationHeader, id, heatMapApiModel) }, userProvider)
    }

    /**
     * id and ownerId are passed to the endpoint in the order they arrive. Both are Long, so the
     * compiler would not catch a call site that swaps them.
     */
    override fun getDiary(id: Long, ownerId: Long): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiSelteRiaEndpoint::class.java, null)
            .callWithProvider({ it.getSharedJournalEntry(authorizationHeader, id, ownerId) }, userProvider)
    }
}
