/*
 * Gives the app one service for its connected products. Remote calls go through apiConnService,
 * the local product list lives in connCache, and FTP work is handed on to ftpClientService. Most
 * jdeferred promises from the API are turned into RxJava Singles, with Schedulers.io() and
 * AndroidSchedulers.mainThread() passed in. Save and delete keep their Promises. A product's id
 * decides the path: an id above zero means an update or a remote delete, and an id of zero or less
 * means a create or a cache-only removal. Every successful save is emitted on productChanges, and
 * list() and sync() route their remote calls through connCache.buffer.
 */
package de.melledor.spo.hunting.connectivity.service

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.data.cache.interfaces.ICPOfflineCache
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IFtpService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUsageDataCache
import de.melledor.spo.hunting.shared.extensions.toSingle
import de.melledor.spo.hunting.shared.helpers.QueuedListTask
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.jdeferred.DoneCallback
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import java.io.File
import de.melledor.spo.hunting.ballistic.viewmodels.LocalGalleryScanner
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPLocalGalleryItemModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Implements both the product service and IFtpService. The FTP members forward unchanged to
 * ftpClientService, so any FTP behaviour comes from that injected instance. The caches are public
 * vals, so callers can reach connCache, usageDataCache and offlineCache directly.
 */
class ConnectedProductsService(
        val apiConnService: IApiConnService,
        private val tokioProductService: ITokioProductService,
        val connCache: IConnCache,
        val usageDataCache: IUsageDataCache,
        private val ftpClientService: IFtpService,
        val offlineCache: ICPOfflineCache
) : IConnectedProductService, IFtpService {
    /**
     * hide() exposes the shared companion subject only as an Observable, so subscribers cannot
     * push values into it. Because the subject is a PublishSubject, a subscriber sees only the
     * saves that finish after it subscribes.
     */
    override val productChanges: Observable<ConnectedProductModel> = productChangedSubject.hide()

    /**
     * This getter and the ones below hand a callable reference on apiConnService to toSingle with
     * only the main-thread scheduler. The Singapur getters use the plain API methods, and the Dti4
     * getters use the variants ending in B, or getSsidInfo for the SSID.
     */
    override fun getSingapurSsid(): Single<SingapurSSidModel> =
            apiConnService::getSsid.toSingle(AndroidSchedulers.mainThread())

    override fun getSingapurPassword(): Single<SingapurPasswordModel> =
            apiConnService::getPasswordInfo
                .toSingle(AndroidSchedulers.mainThread())

    override fun getDti4Password(): Single<SingapurPasswordModel> =
            apiConnService::getPasswordInfoB
                    .toSingle(AndroidSchedulers.mainThread())

    override fun getSingapurProductInfo(): Single<SingapurProductInfoModel> =
            apiConnService::getProductInfo
                .toSingle(AndroidSchedulers.mainThread())

    override fun getDti4ProductInfo(): Single<SingapurProductInfoModel> =
            apiConnService::getProductInfoB
                    .toSingle(AndroidSchedulers.mainThread())

    override fun getDti4Ssid(): Single<SingapurSSidModel> =
            apiConnService::getSsidInfo
                    .toSingle(AndroidSchedulers.mainThread())

    /**
     * The factory-reset response is piped into Unit, so callers learn only whether the call
     * succeeded or failed. singapurFactoryReset below does the same with getFactoryReset.
     */
    override fun dti4FactoryReset(): Single<Unit> =
            apiConnService.getFactoryResetB()
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun singapurFactoryReset(): Single<Unit> =
            apiConnService.getFactoryReset()
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Each list* method reads from the cache, not the API, through listCachedProducts, then
     * narrows by class with filterIsInstance. Subclasses of the named model therefore pass the
     * filter as well.
     */
    override fun listDti4() =
            listCachedProducts()
                    .map { products ->
                        products.filterIsInstance<Dti4Model>()
                    }

    override fun listVictoryRF() =
            listCachedProducts()
                    .map { products ->
                        products.filterIsInstance<VictoryModel>()
                    }

    override fun listShanghai() =
            listCachedProducts()
                    .map { products ->
                        products.filterIsInstance<ShanghaiModel>()
                    }

    override fun listDelhi() =
            listCachedProducts()
                    .map { products -> products.filterIsInstance<DelhiModel>() }

    override fun listTokio() =
            listCachedProducts()
                    .map { products -> products.filterIsInstance<TokioModel>() }

    override fun listSentosa() =
            listCachedProducts()
                    .map { products -> products.filterIsInstance<SentosaModel>() }

    override fun listSingapur() =
        listCachedProducts()
                .map { products ->
                    products.filterIsInstance<SingapurModel>()
                }

    /**
     * The cache read is wrapped in a Single with the io and main-thread schedulers. mapNotNull
     * drops any cached API model that the mapper turns into null, so the result can be shorter
     * than the cache.
     */
    override fun listCachedProducts(): Single<List<ConnectedProductModel>> =
            connCache.getProducts()
                    .createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
                    .map { products ->
                        products.mapNotNull { ConnectedProductsMapper.toConnectedProductModel(it) }
                    }

    override fun processGalleryItems(selectedItems: ObservableArrayList<ICPGalleryItemModel>, ftpAction: (ICPGalleryItemModel) -> ICPGalleryItemModel): Single<List<ICPGalleryItemModel>> =
            ftpClientService.processGalleryItems(selectedItems, ftpAction)

    /**
     * The entry is mapped to its API model first, because the id check and the cache calls both
     * work on the API form.
     */
    override fun delete(entry: ConnectedProductModel): Promise<Unit, Throwable, Int> =
            entry
                    .let(ConnectedProductsMapper::toConnectedProductApiModel)
                    .let { model ->
                        // products that were never stored remotely are only removed from the cache
                        if (model.id <= 0) {
                            // For example, a product saved offline with id 0 is removed from
                            // connCache only, and no request is sent.
                            connCache.removeConnectedProduct(model)
                            // Returns an already resolved promise, so the caller's chain continues
                            // right away.
                            return@let Unit.toDeferred()
                        }

                        // checkFirmware is the remote delete (DELETE api/me/connectivity/{id}). Its
                        // result is discarded. Only its success decides that the cache entry is
                        // removed here.
                        val promise = apiConnService.checkFirmware(model.id)
                                .thenMap { _ ->
                                    connCache.removeConnectedProduct(model)
                                }

                        // The lambda passed to DeferredRecover removes the same cache entry. The
                        // local removal is therefore reached on the success path and on the
                        // recovery path alike. The final thenMap turns the cache call's result
                        // into Unit for the Promise<Unit, …> signature.
                        return@let DeferredRecover(promise) { _ ->
                            connCache.removeConnectedProduct(model)
                        }
                                .thenMap { }
                    }

    /**
     * Delegates to list(), so it fetches remotely through the buffer rather than reading
     * listCachedProducts.
     */
    override fun fetchConnectedProducts(): Single<List<ConnectedProductModel>> =
            list()

    /**
     * Only completion is reported; the API response is replaced by Unit before it becomes a
     * Single.
     */
    override fun updateDti4Ssid(newSsid: String): Single<Unit> =
            apiConnService.updateSsidSetting(newSsid)
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * The favourite result display is sent as a Long next to the product id. On success, the
     * server's product replaces the cached one.
     */
    override fun saveFavouriteConfiguration(entry: VictoryModel): Promise<VictoryModel, Throwable, Int> =
        entry
                .let(ConnectedProductsMapper::toConnectedProductApiModel)
                .let { connectedProduct ->
                    val productId = connectedProduct.id

                    // The request starts when this method runs, not when the returned promise is
                    // observed.
                    val promise = apiConnService
                            .getProductByIds(productId, entry.menuSettings.favouriteResultDisplay.toLong())
                            .thenMap { product ->
                                connCache.storeConnectedProduct(product)
                                product
                            }

                    // The lambda handed to DeferredRecover stores the local API model built from
                    // entry and returns it. Either way, the chain ends with an API model that is
                    // mapped back and cast to VictoryModel.
                    return@let DeferredRecover(promise) { _ ->
                        connCache.storeConnectedProduct(connectedProduct)
                        connectedProduct
                    }
                            .thenPipe { product ->
                                (ConnectedProductsMapper.toConnectedProductModel(product) as VictoryModel).toDeferred()
                            }
                }

    /**
     * Unlike saveFavouriteConfiguration, there is no DeferredRecover here, so an error from
     * updateProductByIds reaches the returned promise.
     */
    override fun saveFavouriteBallistic(entry: VictoryModel): Promise<VictoryModel, Throwable, Int> {
        // Uses the domain id directly. saveConnectedProduct would switch between update and create
        // on this id, but no such check is made here.
        val productId = entry.id
        val favouriteBallistic = entry.menuSettings.favouriteBallistic

        // Starts at once. Its success callback stores the server's product in connCache before
        // anything is mapped for the caller.
        val promise = apiConnService
                .updateProductByIds(productId, favouriteBallistic.toLong())
                .thenMap { product: ConnectedProductApiModel ->
                    connCache.storeConnectedProduct(product)

                    return@thenMap product
                }

        // The returned promise resolves only once the update request resolves, and carries the
        // server's product mapped to VictoryModel.
        return entry
                .toDeferred()
                .thenMap(ConnectedProductsMapper::toConnectedProductApiModel)
                .thenPipe {
                    promise.thenMap { product -> ConnectedProductsMapper.toConnectedProductModel(product) as VictoryModel }
                }
    }

    /**
     * The date is URL-encoded as UTF-8 before sending. URLEncoder turns spaces into '+' and ':'
     * into "%3A", so "12:30 x" is sent as "12%3A30+x".
     */
    override fun setDti4Date(date: String): Single<Unit> =
            apiConnService.updateDate(
                    URLEncoder.encode(date, StandardCharsets.UTF_8.toString())
            )
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Removes every cached usage table whose deviceSerialNumber equals serial exactly. The
     * removals run through QueuedListTask, one entry at a time. The promise returned by execute is
     * not passed back, so callers cannot wait for the removals to finish.
     */
    fun deleteUsageDataForSerial(serial: String) {
        usageDataCache.getAll()
                .filter { usageData ->
                    return@filter usageData.deviceSerialNumber == serial
                }
                .let { usageDataList ->
                    return@let QueuedListTask<Unit, Throwable, Int, VictoryUsageDataTableModel> { usageData ->
                        usageDataCache.removeVictoryUsageDataTable(usageData)
                        Unit.toDeferred()
                    }
                            .execute(usageDataList)
                }
    }

    /**
     * The remote list is chained onto connCache.buffer rather than requested on its own. Each
     * API model is then mapped to its domain model.
     */
    override fun list(): Single<List<ConnectedProductModel>> {
        // The unchecked casts set the buffer's untyped result to a list of API models. Each
        // product is then mapped with mapNotNull, so products the mapper cannot convert are left
        // out of the result.
        @Suppress("UNCHECKED_CAST")
        return (connCache
                .buffer
                .fetch(true) {
                    // ConnectedProductsServiceListStoreInCache receives this service and is
                    // applied to the result of apiConnService.get() inside the buffered fetch.
                    apiConnService.get().thenMap(ConnectedProductsServiceListStoreInCache(this)) as Promise<List<ConnectedProductApiModel>, Throwable, Int>
                } as Promise<List<ConnectedProductApiModel>, Throwable, Int>)
                .thenPipe { products ->
                    products.mapNotNull { ConnectedProductsMapper.toConnectedProductModel(it) }.toDeferred()
                }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * clearData's promise goes straight into promiseToSingle with no mapping step, unlike the
     * other Unit-returning calls.
     */
    override fun disconnectProduct(): Single<Unit> =
            apiConnService.clearData()
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * The images and videos in the device's local gallery folder at path (LocalGalleryScanner).
     */
    override fun createProductSession(path: String): Single<List<CPLocalGalleryItemModel>> =
            Single.create(LocalGalleryScanner(path))

    /**
     * The raw version info from the API is mapped to a version model. syncSingapurState relies on
     * this mapping.
     */
    override fun getSingapurVersion() =
            apiConnService::getVersionInfo
                .toSingle(AndroidSchedulers.mainThread())
                .map { ConnectedProductsMapper.toVersionModel(it) }

    /**
     * Like disconnectProduct, the API's clearCache promise becomes the Single as it is, with the
     * io and main-thread schedulers.
     */
    override fun syncProduct(): Single<Unit> =
            apiConnService
                    .clearCache()
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Encodes the date the same way as setDti4Date, but sends it through getDateUpdate.
     */
    override fun setSingapurDate(date: String): Single<Unit> =
            apiConnService
                    .getDateUpdate(
                            URLEncoder.encode(date, StandardCharsets.UTF_8.toString())
                    )
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * The Singapur password goes through updatePassword. The Dti4 one below goes through
     * getPasswordUpdate.
     */
    override fun updateSingapurPassword(newPassword: String): Single<Unit> =
        apiConnService.updatePassword(newPassword).thenPipe { Unit.toDeferred() }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun updateDti4Password(newPassword: String): Single<Unit> =
        apiConnService.getPasswordUpdate(newPassword).thenPipe { Unit.toDeferred() }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Single.zip subscribes to both requests and combines them only when both succeed. If either
     * fails, the Single fails and SingapurStateSync is never invoked. The pair (version,
     * productInfo) is passed to a new SingapurStateSync built with this service and ssid.
     */
    override fun syncSingapurState(ssid: String): Single<Any> =
            Single.zip(getSingapurVersion(), getSingapurProductInfo(), BiFunction { version, productInfo ->
                Pair(version, productInfo)
            })
                    .flatMap<Any> { SingapurStateSync(this, ssid)(it) }

    /**
     * Same Unit-only pattern as updateDti4Ssid, but through updateSsid.
     */
    override fun updateSingapurSsid(newSsid: String): Single<Unit> =
            apiConnService.updateSsid(newSsid)
                    .thenPipe { Unit.toDeferred() }
                    .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun uploadUsageData(productId: Long, entry: List<VictoryUsageDataTableModel>): Promise<Unit, Throwable, Int> =
            apiConnService
                    .saveUsageData(productId, entry)
                    // the response carries no data, so it is mapped to Unit
                    .then(DoneFilter { Unit })

    /**
     * An id above zero sends an update request for the product's API type. Any other id sends a
     * create (sync) request. On success, the changed product is published on productChanges.
     */
    override fun <T : ConnectedProductModel> saveConnectedProduct(entry: T): Promise<T, Throwable, Int> {
        val promise: Promise<T, Throwable, Int> = entry
                .let { product ->
                    val productId = product.id

                    // For example, an entry with id 0 goes to the else branch and is created
                    // remotely through the matching sync* call.
                    return@let if (productId > 0) (
                        ConnectedProductsMapper
                                .toConnectedProductApiModel(entry)
                                .let { model ->
                                    val request = when (model) {
                                        is VictoryApiModel ->
                                            apiConnService.updateVictoryProduct(model)
                                        is SingapurApiModel ->
                                            apiConnService.updateSingapurProduct(model)
                                        is DelhiApiModel ->
                                            apiConnService.updateDelhiProduct(model)
                                        is ShanghaiApiModel ->
                                            apiConnService.updateShanghaiProduct(model)
                                        is SentosaApiModel ->
                                            apiConnService.updateSentosaProduct(model)
                                        is Dti4ApiModel ->
                                            apiConnService.updateDti4Product(model)
                                        is TokioApiModel ->
                                            apiConnService.updateTokioProduct(model)
                                        else ->
                                            throw IllegalArgumentException()
                                    }
                                    // Registers a side callback that caches the server's updated
                                    // model. The promise returned by then is not used; the chain
                                    // below builds on request itself.
                                    request.then(DoneCallback { updated ->
                                        connCache.storeConnectedProduct(updated)
                                    })

                                    // If DeferredRecover falls back, the local API model is cached
                                    // and passed on as if the server had returned it. The final
                                    // cast to T assumes the mapper gives back the same model type
                                    // that came in.
                                    return@let DeferredRecover(request) { _ ->
                                        connCache.storeConnectedProduct(model)
                                        model
                                    }
                                            .thenPipe { updated ->
                                                @Suppress("UNCHECKED_CAST")
                                                (ConnectedProductsMapper.toConnectedProductModel(updated) as T).toDeferred()
                                            }
                                }
                    ) else (
                        ConnectedProductsMapper
                                .toConnectedProductApiModel(entry)
                                .let { model ->
                                    val request = when (model) {
                                        is VictoryApiModel ->
                                            apiConnService.syncVictoryProduct(model)
                                        is SingapurApiModel ->
                                            // a Singapur model of the Dti4 type is created through the Dti4 call
                                            if (model.type != ConnectedProductType.Dti4.value || model !is Dti4ApiModel)
                                                // Because this branch comes before the Dti4ApiModel
                                                // branch, a model matching both types is decided
                                                // here. The Dti4 call is used only when the type
                                                // value is Dti4 and the model is a Dti4ApiModel.
                                                apiConnService.syncSingapurProduct(model)
                                            else
                                                apiConnService.syncDti4Product(model)
                                        is ShanghaiApiModel ->
                                            apiConnService.syncShanghaiProduct(model)
                                        is DelhiApiModel ->
                                            apiConnService.syncDelhiProduct(model)
                                        is SentosaApiModel ->
                                            apiConnService.syncSentosaProduct(model)
                                        is Dti4ApiModel ->
                                            apiConnService.syncDti4Product(model)
                                        is TokioApiModel ->
                                            apiConnService.syncTokioProduct(model)
                                        else ->
                                            throw IllegalArgumentException()
                                    }
                                    // The local model, whose id is zero or less, is removed before
                                    // the server's created product is stored. Without this step
                                    // the cache would hold both the local copy and the remote
                                    // copy.
                                    request.then(DoneCallback { created ->
                                        connCache.removeConnectedProduct(model)
                                        connCache.storeConnectedProduct(created)
                                    })

                                    // The fallback stores the unsent local model and returns it,
                                    // so the caller gets back a product that still has its local
                                    // id.
                                    return@let DeferredRecover(request) { _ ->
                                        connCache.storeConnectedProduct(model)
                                        model
                                    }
                                            .thenPipe { created ->
                                                @Suppress("UNCHECKED_CAST")
                                                (ConnectedProductsMapper.toConnectedProductModel(created) as T).toDeferred()
                                            }
                                }
                    )
                }

        // Emission happens only when the saved promise succeeds. Both the server result and a
        // recovered local model are emitted, and a failure emits nothing.
        return promise.then(DoneCallback {
            productChangedSubject.onNext(it)
        })
    }

    /**
     * The Dti4 counterpart of getSingapurVersion, built on getVersionInfoB.
     */
    override fun getDti4Version() =
            apiConnService::getVersionInfoB
                    .toSingle(AndroidSchedulers.mainThread())
                    .map { ConnectedProductsMapper.toVersionModel(it) }

    /**
     * Follows the same buffer chaining as list(). The sync result is dropped and only
     * completion is reported.
     */
    override fun sync(): Single<Unit> {
        // offlineCache.data() is read when the buffer runs the lambda, and the result is sent to
        // syncConnectedProducts. SyncStoreProducts, built with this service, receives the
        // response.
        @Suppress("UNCHECKED_CAST")
        return (connCache
                .buffer
                .fetch(true) {
                    apiConnService.syncConnectedProducts(offlineCache.data()).thenMap { SyncStoreProducts(this)(it) }
                } as Promise<List<ConnectedProductApiModel>, Throwable, Int>)
                .thenPipe { Unit.toDeferred() }
                .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Same zip-then-flatMap shape as syncSingapurState, using the Dti4 version and product info
     * and Dti4StateSync.
     */
    override fun syncDti4State(ssid: String): Single<Any> =
            Single.zip(getDti4Version(), getDti4ProductInfo(), BiFunction { version, productInfo ->
                Pair(version, productInfo)
            })
                    .flatMap<Any> { Dti4StateSync(this, ssid)(it) }

    /**
     * Delegates to ftpClientService. The status returned is whatever that service reports for this
     * upload.
     */
    override fun uploadFile(firmwareFile: File, productNumber: String, value: String): FTPUploadStatus =
        ftpClientService.uploadFile(firmwareFile, productNumber, value)

    /**
     * Each product goes through delete in turn. Each one gets the same remote-or-cache fallback;
     * nothing is emitted on productChanges.
     */
    override fun deleteProducts(entries: List<ConnectedProductModel>): Promise<TaskResult<ConnectedProductModel>, Throwable, Int> =
            QueuedListTask<Unit, Throwable, Int, ConnectedProductModel> { product ->
                delete(product)
            }.execute(entries)

    /**
     * Each product goes through saveConnectedProduct in turn. Each one is therefore updated or
     * created according to its id, and each successful save is emitted on productChanges.
     */
    override fun uploadProductImages(entries: ArrayList<ConnectedProductModel>): Promise<TaskResult<ConnectedProductModel>, Throwable, Int> =
            QueuedListTask<ConnectedProductModel, Throwable, Int, ConnectedProductModel> { product ->
                saveConnectedProduct(product)
            }.execute(entries)

    override fun uploadGalleryItem(model: ICPGalleryItemModel, requestLocalPath: String, logAction: (ICPGalleryItemModel) -> Unit): ICPGalleryItemModel =
        ftpClientService.uploadGalleryItem(model, requestLocalPath, logAction)

    override fun uploadGalleryItemWithConfig(model: ICPGalleryItemModel, path: String, configuration: ConnectedProductFtpConfiguration): ICPGalleryItemModel =
        ftpClientService.uploadGalleryItemWithConfig(model, path, configuration)

    /**
     * A getter, not a stored value, so every read returns ftpClientService's current status.
     */
    override val uploadStatus: FTPUploadStatus
        get() = ftpClientService.uploadStatus

    override fun deleteFile(remotePath: String): Boolean =
            ftpClientService.deleteFile(remotePath)

    override fun fetchGalleryItems(): Single<List<ICPGalleryItemModel>> =
        ftpClientService.fetchGalleryItems()

    /**
     * The result is null when the cache has no product with this id or the mapper returns null.
     * That nullable value is what createSingleWithSchedulers receives.
     */
    override fun fetchConnectedProduct(id: Long): Single<ConnectedProductModel> =
            connCache
                .getProductById(id)
                ?.let { ConnectedProductsMapper.toConnectedProductModel(it) }
                .createSingleWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * The subject sits in the companion object, so every instance of this service shares one
     * stream. A save made through any instance reaches subscribers of every instance's
     * productChanges.
     */
    companion object {
        // @JvmField exposes the subject as a static field to Java callers, with no getter.
        @JvmField
        val productChangedSubject = PublishSubject.create<ConnectedProductModel>()
    }
}
