package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import io.reactivex.Single
import java.util.ArrayList
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

interface IMyProductsService {
    fun getProducts(): Promise<List<MPProductModel>, Throwable, Int>
    /**
     * Returns the writable DeferredObject instead of a read-only Promise, so callers can also
     * resolve or reject it.
     */
    fun saveProducts(products: ArrayList<MPProductModel>): DeferredObject<Int, Throwable, Int>
    fun loadProducts(): Promise<ArrayList<MPProductModel>, Throwable, Int>
    fun addProduct(product: MPProductModel): Promise<MPProductModel, Throwable, Int>
    /**
     * The caller passes in the current list, and the Single emits the resulting list.
     */
    fun updateProduct(product: MPProductModel, products: ArrayList<MPProductModel>): Single<ArrayList<MPProductModel>>
    fun removeProduct(product: MPProductModel): Deferred<Int, Throwable, Int>
    fun getSharedLink(productId: Long): Single<SharedLinkModel>
}
