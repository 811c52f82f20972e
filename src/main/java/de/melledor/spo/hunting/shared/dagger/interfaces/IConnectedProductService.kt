package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

/**
 * Extends IFtpService, so every implementation must also provide the gallery and FTP upload
 * members.
 */
interface IConnectedProductService: IFtpService {

    /**
     * Generic, so the resolved value keeps the caller's concrete ConnectedProductModel subtype.
     */
    fun <T : ConnectedProductModel> saveConnectedProduct(product: T): Promise<T, Throwable, Int>

    fun fetchProductInfo(): Single<SingapurProductInfoModel>
    fun fetchSsidList(): Single<SingapurSSidModel>
    fun fetchConnectedProduct(id: Long): Single<ConnectedProductModel>
    fun fetchPassword(): Single<SingapurPasswordModel>
    fun fetchConnectedProducts(): Single<List<ConnectedProductModel>>
    fun updateConnectedProduct(product: ConnectedProductModel): Promise<Unit, Throwable, Int>
    fun deleteProductProfile(sessionId: String): Single<Unit>

    fun connectWifi(ssid: String): Single<Unit>
    fun setPassword(password: String): Single<Unit>
    fun connectProduct(sessionId: String): Single<Unit>
    fun unpairProduct(): Single<Unit>
    fun resetProduct(): Single<Unit>
    fun syncProduct(): Single<Unit>

    /**
     * Declared as the concrete ObservableHide class rather than Observable. Implementations must
     * return exactly that class.
     */
    fun observeProductState(): ObservableHide<Any?>
    fun disconnectProduct(): Single<Unit>

    /**
     * Declared as SingleCreate rather than Single, so an implementation cannot return another
     * Single subclass.
     */
    fun createProductSession(ssid: String): Single<Any?>

    fun scanProducts(): Single<Any?>
    fun loadProductData(sessionId: String): Single<Any?, Any?>
    /**
     * Returns a DeferredObject, so callers also hold the means to resolve or reject it.
     */
    fun uploadProductImages(portImage: ArrayList<ICPGalleryItemModel>): DeferredObject<Unit, Throwable, Int>

    fun setProductName(name: String): Single<Unit>

    val password: Single<SingapurPasswordModel>
    val ssid: Single<SingapurSSidModel>
    val productInfo: Single<SingapurProductInfoModel>
    val connectionState: Single<Any?>

    fun renameProduct(name: String): Single<Unit>

    /**
     * These fetch methods declare the concrete SingleMap class with Any? types. Implementations
     * must return exactly SingleMap, and callers must cast the emitted value.
     */
    fun fetchProductMetrics(): Single<Any?, Any?>
    fun fetchProductSerial(): Single<Any?, Any?>
    fun fetchProductUpdates(): Single<Any?, Any?>
    fun fetchProductFirmware(): Single<Any?, Any?>
    fun fetchProductUsage(): Single<Any?, Any?>
    fun fetchProductSettings(): Single<Any?, Any?>
    fun fetchProductLog(): Single<Any?, Any?>
    fun fetchProductStatus(): Single<Any?, Any?>
    fun fetchProductVersion(): Single<Any?, Any?>
    fun fetchProductHealth(): Single<Any?, Any?>

    /**
     * Declared as SingleFlatMap with Any? types, so the emitted value needs a cast.
     */
    fun fetchVictory(id: String): Single<Any?, Any?>
    fun saveVictory(product: VictoryModel): Promise<VictoryModel, Throwable, Int>
    fun updateVictory(product: VictoryModel): Promise<VictoryModel, Throwable, Int>
    fun uploadUsageData(id: Long, usage: List<VictoryUsageDataTableModel>): Promise<Unit, Throwable, Int>
}
