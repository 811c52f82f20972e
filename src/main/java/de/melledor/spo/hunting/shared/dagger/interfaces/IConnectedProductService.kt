/*
 * Declares the operations for connected products: full and cached lists, per-family lists,
 * Singapur and Dti4 device settings and resets, gallery sessions, favourites, usage data and image
 * uploads. It extends IFtpService, so every implementation also provides the FTP gallery and file
 * contract. Reads and device commands return RxJava Singles, while saves, deletes, favourites and
 * uploads use jdeferred Promises.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPLocalGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import io.reactivex.Observable
import io.reactivex.Single
import org.jdeferred.Promise

interface IConnectedProductService: IFtpService {

    /** Every product saved through saveConnectedProduct, as it is saved. */
    val productChanges: Observable<ConnectedProductModel>

    /**
     * The method is generic in the product subtype, so the promise resolves to the same concrete
     * type that was passed in; for example, a VictoryModel in gives a VictoryModel out.
     */
    fun <T : ConnectedProductModel> saveConnectedProduct(entry: T): Promise<T, Throwable, Int>

    fun fetchConnectedProduct(id: Long): Single<ConnectedProductModel>
    fun fetchConnectedProducts(): Single<List<ConnectedProductModel>>
    fun list(): Single<List<ConnectedProductModel>>
    fun sync(): Single<Unit>
    fun delete(entry: ConnectedProductModel): Promise<Unit, Throwable, Int>
    fun deleteProducts(entries: List<ConnectedProductModel>): Promise<TaskResult<ConnectedProductModel>, Throwable, Int>

    fun listCachedProducts(): Single<List<ConnectedProductModel>>
    /**
     * Each list call returns a list typed to one product family, so callers do not need to cast
     * from ConnectedProductModel.
     */
    fun listDti4(): Single<List<Dti4Model>>
    fun listVictoryRF(): Single<List<VictoryModel>>
    fun listShanghai(): Single<List<ShanghaiModel>>
    fun listDelhi(): Single<List<DelhiModel>>
    fun listTokio(): Single<List<TokioModel>>
    fun listSentosa(): Single<List<SentosaModel>>
    fun listSingapur(): Single<List<SingapurModel>>

    fun getSingapurSsid(): Single<SingapurSSidModel>
    fun getSingapurPassword(): Single<SingapurPasswordModel>
    fun getSingapurProductInfo(): Single<SingapurProductInfoModel>
    fun getSingapurVersion(): Single<SingapurVersionModel>
    /**
     * The Dti4 getters reuse the Singapur SSID, password, product-info and version models.
     */
    fun getDti4Ssid(): Single<SingapurSSidModel>
    fun getDti4Password(): Single<SingapurPasswordModel>
    fun getDti4ProductInfo(): Single<SingapurProductInfoModel>
    fun getDti4Version(): Single<SingapurVersionModel>

    fun dti4FactoryReset(): Single<Unit>
    fun singapurFactoryReset(): Single<Unit>
    /**
     * SSID, password and date updates take plain Strings and emit Unit, and the types enforce no
     * format.
     */
    fun updateDti4Ssid(newSsid: String): Single<Unit>
    fun updateSingapurSsid(newSsid: String): Single<Unit>
    fun updateDti4Password(newPassword: String): Single<Unit>
    fun updateSingapurPassword(newPassword: String): Single<Unit>
    fun setDti4Date(date: String): Single<Unit>
    fun setSingapurDate(date: String): Single<Unit>
    /**
     * Emits Any, so callers must cast or ignore the state value.
     */
    fun syncDti4State(ssid: String): Single<Any>
    fun syncSingapurState(ssid: String): Single<Any>

    /** Reboots the Singapur. */
    fun disconnectProduct(): Single<Unit>

    /** Reboots the Dti4. */
    fun syncProduct(): Single<Unit>

    fun createProductSession(path: String): Single<List<CPLocalGalleryItemModel>>

    /**
     * Both favourite saves take a VictoryModel and resolve to one.
     */
    fun saveFavouriteConfiguration(entry: VictoryModel): Promise<VictoryModel, Throwable, Int>
    fun saveFavouriteBallistic(entry: VictoryModel): Promise<VictoryModel, Throwable, Int>
    /**
     * Uploads a list of usage table rows for one product id and resolves to Unit.
     */
    fun uploadUsageData(productId: Long, entry: List<VictoryUsageDataTableModel>): Promise<Unit, Throwable, Int>

    /**
     * Takes a mutable ArrayList and resolves to a TaskResult over the products.
     */
    fun uploadProductImages(entries: ArrayList<ConnectedProductModel>): Promise<TaskResult<ConnectedProductModel>, Throwable, Int>
}
