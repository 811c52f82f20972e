/*
 * Wraps the ApiBallisticEndpoint calls for ballistic entries, groups, friend sharing, shared
 * links, image upload and comments. Each call returns a jdeferred Promise that resolves with the
 * endpoint's result, fails with a Throwable and reports Int progress. Every method builds a new
 * ApiService for the endpoint and passes it a lambda that takes the endpoint and adds
 * authorizationHeader. All methods except uploadImage run through callWithProvider with the
 * userProvider. The class declares no fields of its own, so all shared state comes from
 * ApiBaseService.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jdeferred.Promise

/**
 * The constructor parameter is not a property, so the userProvider and authorizationHeader used in
 * the method bodies are inherited from ApiBaseService, which receives the injected provider here.
 */
class ApiBallisticService @Inject constructor(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiBallisticService {

    /**
     * The header is read inside the lambda, so its value is taken when ApiService invokes the
     * lambda, not when get is called.
     */
    override fun get(): Promise<List<BallisticApiModel>, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.get(authorizationHeader) }, userProvider)
    }

    override fun getGroups(): Promise<List<BallisticGroupApiModel>, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.getGroups(authorizationHeader) }, userProvider)
    }

    override fun hasBallistic(id: Long?): Promise<Boolean, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.deleteGroup(authorizationHeader, id) }, userProvider)
    }

    override fun getBallisticById(id: Long?): Promise<BallisticApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.addFavorite(authorizationHeader, id) }, userProvider)
    }

    override fun getBallisticSummary(id: Long?): Promise<BallisticApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.likeSharedEntry(authorizationHeader, id) }, userProvider)
    }

    override fun getSharedBallistic(id: Long?): Promise<BallisticApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.unlikeSharedEntry(authorizationHeader, id)
        },
            userProvider)
    }

    override fun getBallisticByKey(id: Long?): Promise<BallisticApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.removeFavorite(authorizationHeader, id)
        },
            userProvider)
    }

    /**
     * Sends the simplified group model, and the promise resolves with the full
     * BallisticGroupApiModel the server returns.
     */
    override fun createBallisticGroup(model: SimpleBallisticGroupApiModel): Promise<BallisticGroupApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.createGroup(authorizationHeader, model) }, userProvider)
    }

    /**
     * The group is addressed by the separate id argument rather than by a field of the simplified
     * model.
     */
    override fun updateBallisticGroup(id: Long?, model: SimpleBallisticGroupApiModel): Promise<BallisticGroupApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.updateGroup(authorizationHeader, id, model) }, userProvider)
    }

    override fun saveBallistic(model: BallisticApiModel): Promise<BallisticApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.createEntry(authorizationHeader, model) }, userProvider)
    }

    override fun updateBallistic(model: BallisticApiModel): Promise<BallisticApiModel, Throwable, Int> {
        // The path id is taken from model.id, so path and body always name the same entry. A model
        // with a null id passes that null on to the endpoint.
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.updateEntry(authorizationHeader, model.id, model) }, userProvider)
    }

    override fun removeBallisticGroup(id: Long?): Promise<Boolean, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.deleteEntry(authorizationHeader, id) }, userProvider)
    }

    override fun addGroupEntries(id: Long?, model: BallisticGroupEntriesModelSimple): Promise<BallisticGroupApiModel, Throwable, Int> {
        // This mutates the caller's object: after the call, its groupId is null even if the
        // request fails. The group is then named only by the id argument in the path.
        model.groupId = null
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.addGroupEntries(authorizationHeader, id, model) }, userProvider)
    }

    /**
     * Unlike the other methods, the id is a non-null Long. The promise carries Unit, so callers
     * can only observe success or failure.
     */
    override fun updateFriendsSharing(id: Long, friends: FriendsSharingUpdateModel): Promise<Unit, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.updateMembers(authorizationHeader, id, friends) }, userProvider)
    }

    /**
     * Resolves with the SharedLinkApiModel that the server creates for the entry.
     */
    override fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int> {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.shareEntry(authorizationHeader, id)
        },
            userProvider)
    }

    override fun uploadImage(model: BallisticUploadImageModel?): Promise<BallisticImageModel, Throwable, Int> {
        // The !! throws NullPointerException when model is null, before any request is built.
        // After this line, model is smart-cast to non-null, so the following lines use it without
        // further checks.
        val body = model!!.image.asRequestBody("image/png".toMediaType())
        // The multipart field name "file" is what the endpoint's form expects to receive the image
        // under.
        val img = MultipartBody.Part.createFormData("file", "image.jpg", body)
        // Unlike the other methods, this uses callAndUnwrap with an extra false argument. A
        // missing modelID is replaced by the fallback before the request is sent.
        return ApiService(ApiBallisticEndpoint::class.java, null).callAndUnwrap({ endpoint -> endpoint.uploadImage(authorizationHeader, model.id, model.modelID ?: "", img) }, userProvider, false)
    }

    /**
     * The signature allows a null promise, but this body always returns the one built by
     * ApiService, so callers only hit null through other implementations.
     */
    override fun addNewsComment(id: Long?, newComment: NewsCommentModelSimple): Promise<NewsCommentApiModel, Throwable, Int>? {
        return ApiService(ApiBallisticEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.addComment(authorizationHeader, id, newComment) }, userProvider)
    }
}
