/*
 * Covers the connected-product layer: syncing and updating each product family's record, reading
 * and changing Singapur SSID, password, date, version, reset and product info, uploading media,
 * looking up firmware, saving usage data and checking access. Every method returns a jdeferred
 * Promise whose done value is the typed result, whose fail value is a Throwable and whose progress
 * value is an Int. Callers therefore attach done and fail callbacks instead of reading a return
 * value. The interface itself fixes no order of calls.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import android.content.Context

import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurDateUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurFactoryResetModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSsidUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurVersionResponseModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel

import kotlin.Unit

import org.jdeferred.Promise

public interface IApiConnService {
    /**
     * Each product family has a sync method and an update method that take the same API model and
     * resolve to a ConnectedProductApiModel. The pattern repeats for Dti4, Delhi, Sentosa, Tokio,
     * Shanghai and Victory.
     */
    fun syncSingapurProduct(model: SingapurApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateSingapurProduct(model: SingapurApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    /**
     * Several queries come in a plain form and a B-suffixed form with identical signatures. The
     * type system cannot tell them apart, so callers choose between them by name alone.
     */
    fun getFactoryReset(): Promise<SingapurFactoryResetModel,Throwable,Int>
    fun getFactoryResetB(): Promise<SingapurFactoryResetModel,Throwable,Int>
    fun getVersionInfo(): Promise<SingapurVersionResponseModel,Throwable,Int>
    fun getVersionInfoB(): Promise<SingapurVersionResponseModel,Throwable,Int>
    fun getSsid(): Promise<SingapurSSidModel,Throwable,Int>
    fun getPasswordInfo(): Promise<SingapurPasswordModel,Throwable,Int>
    fun getPasswordInfoB(): Promise<SingapurPasswordModel,Throwable,Int>
    /**
     * updatePassword and getPasswordUpdate take the new value as a String and resolve to the
     * matching update model. The date and SSID pairs below follow the same pattern.
     */
    fun updatePassword(password: String): Promise<SingapurPasswordUpdateModel,Throwable,Int>
    fun getPasswordUpdate(password: String): Promise<SingapurPasswordUpdateModel,Throwable,Int>
    fun updateDate(dateTime: String): Promise<SingapurDateUpdateModel, Throwable, Int>
    fun getDateUpdate(dateTime: String): Promise<SingapurDateUpdateModel, Throwable, Int>
    fun updateSsid(ssidName:String): Promise<SingapurSsidUpdateModel, Throwable, Int>
    fun updateSsidSetting(ssidName:String): Promise<SingapurSsidUpdateModel, Throwable, Int>
    fun getSsidInfo(): Promise<SingapurSSidModel, Throwable, Int>
    fun getProductInfo(): Promise<SingapurProductInfoModel, Throwable, Int>
    fun getProductInfoB(): Promise<SingapurProductInfoModel, Throwable, Int>
    fun syncDti4Product(model: Dti4ApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateDti4Product(model: Dti4ApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun syncDelhiProduct(model: DelhiApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateDelhiProduct(model: DelhiApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun syncSentosaProduct(model: SentosaApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateSentosaProduct(model: SentosaApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun syncTokioProduct(model: TokioApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateTokioProduct(model: TokioApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    /**
     * The upload methods A to J share one signature and accept a nullable UploadMediaModel, so a
     * null argument compiles and its handling is left to the implementation. Each one resolves to
     * a MediaModel.
     */
    fun uploadMediaA(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaB(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaC(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaD(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaE(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaF(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    /**
     * Looks a product up by its cloud id together with a subdevice id. updateProductByIds takes
     * the same pair and resolves to the same model type.
     */
    fun getProductByIds(cloudId: Long, subdeviceId: Long): Promise<ConnectedProductApiModel, Throwable, Int>
    fun updateProductByIds(cloudId: Long, subdeviceId: Long): Promise<ConnectedProductApiModel, Throwable, Int>
    fun getFirmwareList(): Promise<FirmwareListModel, Throwable, Int>
    /**
     * Unlike getProductByIds, cloudId is nullable here, and the result is a single Boolean.
     */
    fun checkFirmware(cloudId: Long?): Promise<Boolean, Throwable, Int>
    /**
     * The firmware lookups take an optional upgrade type id plus a model name. C adds a
     * devFirmware flag and E drops deviceVersion, while the other three share one signature.
     */
    fun getFirmwareInfo(upgradeTypeId: Long?,modelName: String,deviceVersion: String):Promise<SyncCPFirmwareApiModel, Throwable, Int>
    fun getFirmwareInfoB(upgradeTypeId: Long?,modelName: String,deviceVersion: String):Promise<SyncCPFirmwareApiModel, Throwable, Int>
    fun getFirmwareInfoC(upgradeTypeId: Long?,modelName: String,deviceVersion: String,devFirmware: Boolean):Promise<SyncCPFirmwareApiModel, Throwable, Int>
    fun getFirmwareInfoD(upgradeTypeId: Long?,modelName: String,deviceVersion: String):Promise<SyncCPFirmwareApiModel, Throwable, Int>
    fun getFirmwareInfoE(upgradeTypeId: Long?, modelName: String):Promise<SyncCPFirmwareApiModel, Throwable, Int>
    fun syncShanghaiProduct(model: ShanghaiApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateShanghaiProduct(model: ShanghaiApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    /**
     * Sends one batch model and resolves with a list of product records, whereas the per-family
     * sync methods each resolve with a single record.
     */
    fun syncConnectedProducts(model: ConnectedProductsSyncApiModel): Promise<List<ConnectedProductApiModel>,Throwable,Int>
    /**
     * Takes no filter argument and resolves with a list of ConnectedProductApiModel.
     */
    fun get():Promise<List<ConnectedProductApiModel>,Throwable,Int>
    fun uploadMediaG(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaH(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaI(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    fun uploadMediaJ(model: UploadMediaModel?):Promise<MediaModel,Throwable,Int>
    /**
     * Saves a list of usage rows under one cloud id. Resolution carries no value, so completion is
     * the only success signal.
     */
    fun saveUsageData(cloudId: Long, usageDataTableModels: List<VictoryUsageDataTableModel>): Promise<Unit, Throwable, Int>
    fun syncVictoryProduct(model: VictoryApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    fun updateVictoryProduct(model: VictoryApiModel): Promise<ConnectedProductApiModel,Throwable,Int>
    /**
     * Resolves with Unit, so success shows only as completion; clearCache below has the same
     * shape.
     */
    fun clearData(): Promise<Unit,Throwable,Int>

    /**
     * Every access check takes a Context and a filter string and resolves to a Boolean. A false
     * answer and a rejected promise are separate outcomes, and a caller must handle both.
     */
    fun checkBluetoothAccess(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkPermission(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkFileAccess(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkStoragePermission(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkWritePermission(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkNetworkAccess(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkCameraAccess(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun checkLocationAccess(context: Context, filter: String): Promise<Boolean, Throwable, Int>
    fun clearCache(): Promise<Unit, Throwable, Int>
}
