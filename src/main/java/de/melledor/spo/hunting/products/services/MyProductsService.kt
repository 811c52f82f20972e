/*
 * Keeps product entries in step between the remote API and local caches, returning jdeferred
 * promises or RxJava Singles. Reads go through the cache buffer, which runs EntryTask to fetch
 * from the API, store the result and read the cache back, and each item is then mapped to an
 * MPProductModel. Writes call the API first, then attach upload images and receipts to the entry
 * id and store the API model. On an IOException, ProductSaveRecovery or an inline callback writes
 * the change to the cache instead of failing.
 */
package de.melledor.spo.hunting.products.services

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MPUploadImageModel
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsImageCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.mappers.SharedLinkMapper
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberUpdateModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import org.jdeferred.Deferred
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

class MyProductsService @Inject constructor(
    val iApiMPService: IApiMPService,
    val mPCache: IMPCache,
    val imagesCache: IMyProductsImageCache,
    val receiptsCache: IMyProductsReceiptCache,
    val productsProvider: IProductsDatabase,
    val userMapper: UserInfoMapper,
    val sharedLinkMapper: SharedLinkMapper
) : IMyProductsService {

    fun attachReceipt(
        receipt: MyProductReceiptImageModel?,
        entryId: Long
    ) {
        if (receipt == null) {
            return
        }
        val list = mutableListOf<MyProductReceiptUploadImageModel>()
        // Only a MyProductReceiptUploadImageModel gets the entry id and is stored; any other
        // receipt type leaves the cache untouched.
        if (receipt is MyProductReceiptUploadImageModel) {
            receipt.entryId = entryId
            list.add(receipt)
        }
        if (list.isNotEmpty()) {
            receiptsCache.storeAll(list)
        }
    }

    fun attachImages(
        entryId: Long,
        images: List<IImageModel>?
    ) {
        if (images == null) {
            return
        }
        val list = mutableListOf<MPUploadImageModel>()
        // Only MPUploadImageModel items are stamped and stored, so a list of three images with one
        // upload stores just that one, and a list with no uploads never calls the cache.
        images.forEach {
            if (it is MPUploadImageModel) {
                it.entryId = entryId
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            imagesCache.storeAll(list)
        }
    }

    override fun getProducts(): Promise<List<MPProductModel>, Throwable, Int> {
        return loadProducts()
    }

    override fun loadProducts(): Promise<List<MPProductModel>, Throwable, Int> {
        // The buffer's result is cast unchecked to the list type EntryTask.run produces.
        @Suppress("UNCHECKED_CAST")
        return (mPCache.buffer
            .fetch(true, EntryTask()) as Promise<List<MPProductApiModel>, Throwable, Int>)
            .thenMap { apiModels ->
                val models = mutableListOf<MPProductModel>()
                apiModels.forEach {
                    models.add(MyProductsMapper.toModel(it, productsProvider))
                }
                models
            }
    }

    override fun saveProducts(
        entries: List<MPProductModel>
    ): DeferredObject<TaskResult<MPProductModel>, Throwable, Int> {
        // Each entry is handed to EntryTask.run(entry), which calls removeProduct, so every queued
        // step resolves with removeProduct's result.
        val listTask = QueuedListTask(EntryTask())
        return listTask.execute(entries)
    }

    override fun addProduct(
        entry: MPProductModel
    ): Promise<MPProductModel, Throwable, Int> {
        // An id above zero means the server already has the entry, so it is updated. Otherwise it
        // is created, and the server's returned id is used: an entry with id 0 whose save returns
        // 42 gets its uploads and receipt stamped with 42.
        if (entry.id > 0) {
            val model = MyProductsMapper.toApiModel(entry)
            val task = iApiMPService
                .updateProduct(model)
                .thenMap {
                    attachImages(entry.id, entry.productDetails?.images)
                    attachReceipt(entry.receipt, entry.id)
                    mPCache.storeMPProduct(it)
                    it
                }
            // DeferredRecover hands a failure to the recovery callback, which may return the
            // cached model; either way the result is mapped back to a UI model.
            return DeferredRecover(task, ProductSaveRecovery.Update(this, entry, model)).thenMap {
                MyProductsMapper.toModel(
                    it,
                    productsProvider
                )
            }
        } else {
            val model = MyProductsMapper.toApiModel(entry)
            val task = iApiMPService
                .saveProduct(model)
                .thenMap {
                    attachImages(it.id, entry.productDetails?.images)
                    attachReceipt(entry.receipt, it.id)
                    mPCache.storeMPProduct(it)
                    it
                }
            return DeferredRecover(task, ProductSaveRecovery.Add(this, entry, model)).thenMap {
                MyProductsMapper.toModel(
                    it,
                    productsProvider
                )
            }
        }
    }

    override fun removeProduct(
        entry: MPProductModel
    ): Deferred<Boolean, Throwable, Int> {
        val model = MyProductsMapper.toApiModel(entry)
        // Only entries with a server id are deleted remotely. The cache gets saveProduct on
        // success or on an IOException, and both resolve true; any other error is rethrown.
        if (model.id > 0) {
            val promise: Promise<Boolean, Throwable, Int> = iApiMPService
                .deleteProduct(entry.id)
                .then(DoneFilter<Boolean, Boolean> {
                    mPCache.saveProduct(model)
                    true
                })
            return DeferredRecover(promise, object : RecoveryCallback<Boolean, Throwable> {
                override fun recover(value: Throwable?): Boolean? {
                    if (value is IOException) {
                        mPCache.saveProduct(model)
                        return true
                    } else {
                        throw value!!
                    }
                }
            })
        }
        // An entry without a server id is handled in the cache only, and the returned deferred is
        // already resolved, with null rather than true.
        mPCache.saveProduct(model)
        return DeferredObject<Boolean, Throwable, Int>().resolve(null)
    }

    override fun updateProduct(
        entry: MPProductModel,
        friends: List<UserInfoModel>
    ): Single<MPProductModel> {
        val model = MyProductsMapper.toApiModel(entry)
        val friendsModel = FriendsSharingUpdateModel(
            friends.map { SharingMemberUpdateModel(it.id) }
        )
        return iApiMPService
            .updateFriendsSharing(entry.id, friendsModel)
            .thenMap {
                // Runs only after the server accepts the list: the model is marked shared while at
                // least one friend remains, and its members are rebuilt from the same list, so an
                // empty list clears sharing.
                model.isShared = friends.isNotEmpty()
                model.members = friends.map { SharingMemberApiModel(userMapper.toUserInfoApiModel(it)) }
                mPCache.storeMPProduct(model)
                model
            }
            .thenMap {
                MyProductsMapper.toModel(it, productsProvider)
            }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Maps the created link to a SharedLinkModel and returns it as a Single on the same schedulers
     * as updateProduct.
     */
    override fun getSharedLink(entryId: Long): Single<SharedLinkModel> {
        return iApiMPService
            .createSharedLink(entryId)
            .thenMap {
                sharedLinkMapper.toSharedLinkModel(it)
            }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Serves as the cache buffer's loader through run() and as the per-entry step of
     * QueuedListTask through run(entry).
     */
    private inner class EntryTask : CacheBuffer.Action<List<MPProductApiModel>>, QueuedListTask.Task<Boolean, Throwable, Int, MPProductModel> {

        override fun run(entry: MPProductModel): Promise<Boolean, Throwable, Int> {
            return removeProduct(entry)
        }

        override fun run(): Promise<List<MPProductApiModel>, Throwable, Int> {
            // The fetched list is stored first and the whole cache is then read back, so the
            // result can include cached products that the fetch did not return.
            return iApiMPService.fetchProducts().thenMap {
                mPCache.storeAll(it)
                mPCache.getAll()
            }
        }
    }
}
