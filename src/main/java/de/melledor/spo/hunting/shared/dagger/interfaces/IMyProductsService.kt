/*
 * Declares the contract for a user's product list: reading, saving, adding, sharing and removing
 * products, and fetching a share link by product id. Results come in two async styles, jdeferred
 * promises and RxJava Singles, so callers must handle both.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import io.reactivex.Single
import java.util.ArrayList
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

interface IMyProductsService {
    fun getProducts(): Promise<List<MPProductModel>, Throwable, Int>
    fun saveProducts(products: List<MPProductModel>): DeferredObject<TaskResult<MPProductModel>, Throwable, Int>
    fun loadProducts(): Promise<List<MPProductModel>, Throwable, Int>
    fun addProduct(product: MPProductModel): Promise<MPProductModel, Throwable, Int>
    /**
     * Shares the product with exactly the given friends; the Single emits the updated product.
     */
    fun updateProduct(product: MPProductModel, friends: List<UserInfoModel>): Single<MPProductModel>
    /**
     * Returns a jdeferred Deferred rather than a read-only Promise, so the receiver also gets its
     * resolve and reject methods.
     */
    fun removeProduct(product: MPProductModel): Deferred<Boolean, Throwable, Int>
    fun getSharedLink(productId: Long): Single<SharedLinkModel>
}
