/*
 * Wraps ApiMyProductsEndpoint for the user's products: listing, reading, creating, updating and
 * deleting them, uploading product and receipt images, commenting, and sharing with friends or by
 * link. Each method creates its own ApiService and routes exactly one endpoint call through
 * callWithProvider with userProvider. authorizationHeader is read inside each lambda, so its value
 * is taken when ApiService runs the lambda, not when the method is entered. The two upload methods
 * first wrap the image into a multipart part, while the other methods pass their id or model
 * straight through.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jdeferred.Promise

class ApiMyProductService(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiMPService {

    /**
     * id is nullable and goes to the endpoint unchanged; nothing here checks it before the request
     * is made.
     */
    override fun deleteProduct(id: Long?): Promise<Boolean, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.deleteProduct(authorizationHeader, id) }, userProvider
            )


    /**
     * entry.image becomes the body of one multipart part under the form field "file", sent to the
     * product entry.entryId (set by EntryIdDoneFilter) under the image's modelID.
     */
    override fun uploadProductImage(entry: MPUploadImageModel): Promise<MPImageModel, Throwable, Int> {
        // The media type given here becomes the part's Content-Type, and the part's file name
        // below is a fixed string rather than one taken from entry.image.
        val requestBody = entry.image.asRequestBody("image/png".toMediaType())
        val part = MultipartBody.Part.createFormData("file", "image.jpg", requestBody)


        return ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.uploadProductImage(authorizationHeader, entry.entryId, entry.modelID, part) }, userProvider
            )
    }


    override fun fetchProductDetail(id: Long?): Promise<MPProductApiModel, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null).callWithProvider(
            { it.likeSharedProduct(authorizationHeader, id) }, userProvider
        )

    override fun fetchProduct(id: Long?): Promise<MPProductApiModel, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null).callWithProvider(
            { it.unlikeSharedProduct(authorizationHeader, id) }, userProvider
        )

    /**
     * Builds the multipart part the same way as uploadProductImage, but sends it to
     * uploadProductReceipt and resolves with a MyProductReceiptImageModel; entry.entryId and
     * entry.modelID choose where the receipt goes.
     */
    override fun uploadReceiptImage(entry: MyProductReceiptUploadImageModel): Promise<MyProductReceiptImageModel, Throwable, Int> {
        val requestBody = entry.image.asRequestBody("image/png".toMediaType())
        val part = MultipartBody.Part.createFormData("file", "image.jpg", requestBody)


        return ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.uploadProductReceipt(authorizationHeader, entry.entryId, entry.modelID, part) }, userProvider
            )
    }

    /**
     * The declared return type is a nullable promise, so callers have to handle null; newComment
     * is posted against the product with the given id.
     */
    override fun postProductComment(
        id: Long?,
        newComment: NewsCommentModelSimple
    ): Promise<NewsCommentApiModel, Throwable, Int>? =
        ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.commentOnSharedProduct(authorizationHeader, id, newComment) }, userProvider
            )

    /**
     * Creates a product from entry; entry.id is not passed separately here, unlike in
     * updateProduct.
     */
    override fun saveProduct(entry: MPProductApiModel): Promise<MPProductApiModel, Throwable, Int> {
        return ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.createProduct(authorizationHeader, entry) }, userProvider
            )
    }

    /**
     * entry.id is sent as its own argument next to the whole entry, so the model must carry the id
     * of the product being updated.
     */
    override fun updateProduct(entry: MPProductApiModel): Promise<MPProductApiModel, Throwable, Int> {
        return ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.updateProduct(authorizationHeader, entry.id, entry) }, userProvider
            )
    }

    /**
     * Sends the friends model to updateProductMembers for product id; the promise resolves with
     * Unit, so success carries no data.
     */
    override fun updateFriendsSharing(
        id: Long,
        friends: FriendsSharingUpdateModel
    ): Promise<Unit, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.updateProductMembers(authorizationHeader, id, friends) }, userProvider
            )

    /**
     * Resolves with the SharedLinkApiModel that the endpoint's shareProduct call returns for the
     * product id.
     */
    override fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null)
            .callWithProvider(
                { it.shareProduct(authorizationHeader, id) }, userProvider
            )

    /**
     * Takes no arguments besides the authorization header and resolves with the list from the
     * endpoint's get call; no paging or filtering is done here.
     */
    override fun fetchProducts(): Promise<List<MPProductApiModel>, Throwable, Int> =
        ApiService(ApiMyProductsEndpoint::class.java, null).callWithProvider(
            { it.get(authorizationHeader) }, userProvider
        )
}
