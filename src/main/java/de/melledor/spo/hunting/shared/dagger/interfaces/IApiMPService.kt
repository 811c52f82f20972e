/*
 * Declares the asynchronous remote calls for products: saving, fetching, updating and deleting
 * them, uploading product and receipt images, commenting, shared links and friend sharing. Each
 * result arrives through a jdeferred Promise with a Throwable failure type and an Int progress
 * type.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import org.jdeferred.Promise

interface IApiMPService {
    fun saveProduct(product: MPProductApiModel): Promise<MPProductApiModel, Throwable, Int>
    fun fetchProduct(id: Long?): Promise<MPProductApiModel, Throwable, Int>
    fun fetchProducts(): Promise<List<MPProductApiModel>, Throwable, Int>
    fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int>

    /**
     * Receipt images have their own upload and result models, separate from those used by
     * uploadProductImage.
     */
    fun uploadReceiptImage(image: MyProductReceiptUploadImageModel): Promise<MyProductReceiptImageModel, Throwable, Int>

    fun fetchProductDetail(id: Long?): Promise<MPProductApiModel, Throwable, Int>

    /**
     * Resolves to a Boolean instead of the deleted product.
     */
    fun deleteProduct(id: Long?): Promise<Boolean, Throwable, Int>

    fun updateProduct(product: MPProductApiModel): Promise<MPProductApiModel, Throwable, Int>
    fun uploadProductImage(image: MPUploadImageModel): Promise<MPImageModel, Throwable, Int>

    /**
     * The returned promise may itself be null, so a caller must check for null before attaching
     * callbacks.
     */
    fun postProductComment(
        id: Long?,
        comment: NewsCommentModelSimple
    ): Promise<NewsCommentApiModel, Throwable, Int>?

    fun updateFriendsSharing(
        id: Long,
        sharingModel: FriendsSharingUpdateModel
    ): Promise<Unit, Throwable, Int>
}
