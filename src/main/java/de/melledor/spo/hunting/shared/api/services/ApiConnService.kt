/*
 * Wraps two kinds of HTTP access behind IApiConnService. Backend calls go through
 * ApiConnectedProductEndpoint to list, create, update and sync products, upload their media, read
 * firmware metadata and store usage data. Device calls go through a per-call configuration from
 * createApiConfiguration that uses the active Wi-Fi socket factory. Each method builds a fresh
 * ApiService around one endpoint interface and returns its jdeferred Promise right away, so
 * results arrive only through promise callbacks. Firmware files are fetched separately through the
 * companion's downloadFirmware, and the upload methods turn a missing or unreadable file into a
 * rejected promise instead of a request.
 */
package de.melledor.spo.hunting.shared.api.services

import android.content.Context

import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.thenMap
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
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductDti4Endpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductSingapurEndpoints
import de.melledor.spo.hunting.shared.api.services.common.DownloadFileFromUrl
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.providers.ActiveWifiSocketFactory
import de.melledor.spo.hunting.shared.providers.interfaces.ISocketFactoryProvider

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jdeferred.Promise
import org.jdeferred.android.AndroidDeferredManager

/**
 * userProvider goes to ApiBaseService and is also handed to every callWithProvider and
 * callAndUnwrap call. socketProvider is read only in createApiConfiguration, once per device call,
 * and its result is never cached.
 */
class ApiConnService(userProvider: IUserProvider, val socketProvider: ISocketFactoryProvider) : ApiBaseService(userProvider), IApiConnService {

    companion object {
        /**
         * This lives in the companion, so it needs no service instance. Each call creates a new
         * AndroidDeferredManager, hands it a DownloadFileFromUrl task for the given uri and target
         * file name, and returns the manager's promise, which has an Int progress type and a
         * Boolean result. Neither uri nor fileName is checked here.
         */
        fun downloadFirmware(context: Context, uri: String, fileName: String): Promise<Boolean, Throwable, Int> {
            val dm = AndroidDeferredManager()
            return dm.`when`(DownloadFileFromUrl(context, uri, fileName))
        }
    }

    /**
     * Lists the user's connected products from the backend. Backend calls in this class give
     * ApiService a null configuration, while device calls pass createApiConfiguration().
     */
    override fun get(): Promise<List<ConnectedProductApiModel>, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.get(authorizationHeader) }, userProvider)
    }

    /**
     * Connectivity API with many extra Endpoints from Singapur
     */

    fun createApiConfiguration(): ApiClient.Configuration {
        // A new configuration is built on every device call, so the socket factory is read at call
        // time, not at construction. If the provider holds no factory, null is stored as is. The
        // same SINGAPUR_HTML response type and connect timeout of 3 apply to both the Singapur and
        // the Dti4 endpoint interfaces, since both use this method.
        val activeFactory: ActiveWifiSocketFactory? = socketProvider.socketFactory
        val config = ApiClient.Configuration.Builder().configuration
        config.baseUrl = ApiClient.deviceUrl("http://192.168.11.220")
        config.responseType = ApiClient.Configuration.ResponseType.SINGAPUR_HTML
        config.socketFactory = activeFactory
        config.connectTimeout = 3
        return config
    }

    /**
     * Device reads go through callAnonymous. It gets neither authorizationHeader nor the user
     * provider, only the fixed device base URL set in createApiConfiguration.
     */
    override fun getSsid(): Promise<SingapurSSidModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.getSsid() }
    }

    override fun getVersionInfo(): Promise<SingapurVersionResponseModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.getProductVersion() }
    }

    /**
     * Calls resetToFactory on the device, so this changes device state rather than only reading
     * it.
     */
    override fun getFactoryReset(): Promise<SingapurFactoryResetModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.resetToFactory() }
    }

    override fun getProductInfo(): Promise<SingapurProductInfoModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.getProductInfo() }
    }

    override fun getPasswordInfo(): Promise<SingapurPasswordModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.getPassword() }
    }

    /**
     * rebootProduct's response is dropped: thenMap with an empty lambda maps whatever the device
     * returns to Unit, so callers only see success or failure.
     */
    override fun clearData(): Promise<Unit, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.rebootProduct() }.thenMap { }
    }

    override fun updateSsid(ssid: String): Promise<SingapurSsidUpdateModel, Throwable, Int> {
        // ssid is forwarded to setSsid unchanged; no length or empty-string check happens here.
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.setSsid(ssid) }
    }

    override fun updatePassword(password: String): Promise<SingapurPasswordUpdateModel, Throwable, Int> {
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.setPassword(password) }
    }

    override fun getDateUpdate(date: String): Promise<SingapurDateUpdateModel, Throwable, Int> {
        // date goes to setDate as a plain string; nothing here parses or formats it.
        return ApiService(ApiConnectedProductSingapurEndpoints::class.java, createApiConfiguration()).callAnonymous { it.setDate(date) }
    }

    /**
     * Delhi
     */
    override fun syncDelhiProduct(entry: DelhiApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Each sync…Product method in this class calls the matching create…Product endpoint with
        // the entry as the body. Each update…Product method calls the matching update endpoint and
        // also passes entry.id.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createDelhiProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateDelhiProduct(entry: DelhiApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // The target id is taken from the entry itself, so the entry must already hold its backend
        // id before an update.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateDelhiProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    /**
     * Dti4
     */
    override fun getPasswordUpdate(password: String): Promise<SingapurPasswordUpdateModel, Throwable, Int> {
        // This block runs the same device setup as the Singapur one but through
        // ApiConnectedProductDti4Endpoints, which returns the Singapur response models.
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.setPassword(password) }
    }

    override fun updateDate(date: String): Promise<SingapurDateUpdateModel, Throwable, Int> {
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.setDate(date) }
    }

    override fun getFactoryResetB(): Promise<SingapurFactoryResetModel, Throwable, Int> {
        // Calls factoryReset on the Dti4 interface and, like getFactoryReset, changes device
        // state.
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.factoryReset() }
    }

    override fun getVersionInfoB(): Promise<SingapurVersionResponseModel, Throwable, Int> {
        // Reads the version through the Dti4 interface; the result type is the same
        // SingapurVersionResponseModel as getVersionInfo.
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.getProductVersion() }
    }

    override fun getProductInfoB(): Promise<SingapurProductInfoModel, Throwable, Int> {
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.getProductInfo() }
    }

    override fun getPasswordInfoB(): Promise<SingapurPasswordModel, Throwable, Int> {
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.getPassword() }
    }

    override fun getSsidInfo(): Promise<SingapurSSidModel, Throwable, Int> {
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.getSsid() }
    }

    override fun clearCache(): Promise<Unit, Throwable, Int> {
        // Calls reboot on the device and, as in clearData, discards the response through thenMap,
        // so only completion is reported.
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.reboot() }.thenMap { }
    }

    override fun updateSsidSetting(ssid: String): Promise<SingapurSsidUpdateModel, Throwable, Int> {
        // The Dti4 counterpart of updateSsid; the ssid is likewise sent unchecked.
        return ApiService(ApiConnectedProductDti4Endpoints::class.java, createApiConfiguration()).callAnonymous { it.setSsid(ssid) }
    }

    /**
     * Sentosa
     */
    override fun syncSentosaProduct(entry: SentosaApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Sentosa create call, following the same pattern as the Delhi pair above.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createSentosaProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateSentosaProduct(entry: SentosaApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateSentosaProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    /**
     * Shanghai
     */
    override fun syncShanghaiProduct(entry: ShanghaiApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Shanghai create call; the update below takes its id from entry.id.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createShanghaiProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateShanghaiProduct(entry: ShanghaiApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateShanghaiProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    /**
     * Singapur
     */
    override fun syncSingapurProduct(entry: SingapurApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Singapur backend create call; the device-side Singapur calls above use a separate
        // interface and configuration.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createSingapurProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateSingapurProduct(entry: SingapurApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateSingapurProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    /**
     * Tokio
     */
    override fun syncTokioProduct(entry: TokioApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createTokioProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateTokioProduct(entry: TokioApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateTokioProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    /**
     * Victory
     */
    override fun syncVictoryProduct(entry: VictoryApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // The Victory pair calls createKingstonProduct and updateKingstonProduct, and the
        // VictoryApiModel is sent as given.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createKingstonProduct(authorizationHeader, entry) }, userProvider)
    }

    override fun updateVictoryProduct(entry: VictoryApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateKingstonProduct(authorizationHeader, entry.id, entry) }, userProvider)
    }

    // Firmware file downloads
    override fun checkPermission(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        // Neither this nor the seven methods after it checks any permission or access. Each starts
        // a firmware download through downloadFirmware from uri into a fixed file name, and the
        // name is the only thing that differs between them. Two calls of the same method therefore
        // target the same file name.
        return downloadFirmware(context, uri, "singapur_firmware.zip")
    }

    override fun checkFileAccess(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        return downloadFirmware(context, uri, "delhi_firmware.zip")
    }

    override fun checkStoragePermission(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        return downloadFirmware(context, uri, "dti4_firmware.zip")
    }

    override fun checkWritePermission(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        return downloadFirmware(context, uri, "tokio_firmware.zip")
    }

    override fun checkBluetoothAccess(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        return downloadFirmware(context, uri, "sentosa_firmware.zip")
    }

    override fun checkNetworkAccess(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        return downloadFirmware(context, uri, "shanghai_firmware.zip")
    }

    override fun checkLocationAccess(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        // The new_flow suffix gives this download a file name distinct from
        // checkStoragePermission's.
        return downloadFirmware(context, uri, "dti4_firmware_new_flow.zip")
    }

    override fun checkCameraAccess(context: Context, uri: String): Promise<Boolean, Throwable, Int> {
        // The new_flow counterpart of checkPermission, with its own target file name.
        return downloadFirmware(context, uri, "singapur_firmware_new_flow.zip")
    }

    override fun checkFirmware(code: Long?): Promise<Boolean, Throwable, Int> {
        // Issues deleteConnectedProduct with code as its argument. code may be null and is passed
        // through unchecked, and the Boolean comes straight from that endpoint.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.deleteConnectedProduct(authorizationHeader, code) }, userProvider)
    }

    /**
     * Media Endpoints
     */
    override fun uploadMediaA(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        // A null model skips let, and the elvis yields a rejected Deferred. An unreadable file
        // makes the block return null, which falls to the same elvis branch. A
        // NullPointerException while building the request is caught and also becomes a rejection
        // with a message-less Throwable. Only a readable file reaches the upload, as one multipart
        // part named "file". Example: a model whose file.canRead() is false gives the caller a
        // rejection without any network call.
        return model?.let {
            try {
                if (it.file.canRead()) {
                    // Inside let, model and it are the same non-null instance, so the file read
                    // here is the one checked above.
                    val requestFile = model.file.asRequestBody("image/png".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
                    // it.id and it.mediaId pick the product and media entry on the endpoint.
                    // authorizationHeader is read inside the lambda, so its value is the one
                    // current when ApiService invokes it.
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadTokioImage(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Same null, unreadable-file and NullPointerException handling as uploadMediaA; the image goes
     * to uploadDelhiImage.
     */
    override fun uploadMediaB(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("image/png".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadDelhiImage(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Same flow as the image uploads above, sending to uploadSentosaImage.
     */
    override fun uploadMediaC(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("image/png".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadSentosaImage(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Same flow again, with the image part going to uploadSingapurImage.
     */
    override fun uploadMediaD(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("image/png".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadSingapurImage(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Video variant: the same null, unreadable-file and NullPointerException handling, but the
     * part is typed video/mp4 and named video.mp4, and it is sent to uploadTokioVideo.
     */
    override fun uploadMediaE(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("video/mp4".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "video.mp4", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadTokioVideo(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Video upload to uploadDelhiVideo with the same rejection paths as uploadMediaE.
     */
    override fun uploadMediaF(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("video/mp4".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "video.mp4", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadDelhiVideo(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Video upload to uploadSentosaVideo; a null model or unreadable file still rejects without a
     * request.
     */
    override fun uploadMediaG(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("video/mp4".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "video.mp4", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadSentosaVideo(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Video upload to uploadSingapurVideo with the same handling.
     */
    override fun uploadMediaH(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("video/mp4".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "video.mp4", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadSingapurVideo(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Image upload to uploadDti4Image with the same image part settings as uploadMediaA.
     */
    override fun uploadMediaI(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("image/png".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadDti4Image(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    /**
     * Video upload to uploadDti4Video, the last of the upload variants, with the same rejection
     * rules.
     */
    override fun uploadMediaJ(model: UploadMediaModel?): Promise<MediaModel, Throwable, Int> {
        return model?.let {
            try {
                if (it.file.canRead()) {
                    val requestFile = model.file.asRequestBody("video/mp4".toMediaType())
                    val multipart = MultipartBody.Part.createFormData("file", "video.mp4", requestFile)
                    ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ endpoint -> endpoint.uploadDti4Video(authorizationHeader, it.id, it.mediaId, multipart) }, userProvider)
                } else {
                    null
                }
            } catch (np: NullPointerException) {
                Deferred<MediaModel>().reject(Throwable())
            }
        } ?: Deferred<MediaModel>().reject(Throwable())
    }

    override fun getFirmwareInfo(id: Long?, firmwareVersion: String, productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Firmware metadata is fetched with callAndUnwrap instead of callWithProvider. No
        // authorizationHeader is passed to these endpoint methods, and every firmware lookup in
        // this class passes false as the third argument. id is nullable and forwarded unchecked.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getSentosaFirmware(id, firmwareVersion, productNumber) }, userProvider, false)
    }

    override fun getFirmwareInfoB(id: Long?, firmwareVersion: String, productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Same lookup shape as getFirmwareInfo, against getShanghaiFirmware.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getShanghaiFirmware(id, firmwareVersion, productNumber) }, userProvider, false)
    }

    override fun getFirmwareInfoC(id: Long?, firmwareVersion: String, productNumber: String, migrator: Boolean): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Only the Singapur lookup takes migrator, which is forwarded unchanged to the endpoint.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getSingapurFirmware(id, firmwareVersion, productNumber, migrator) }, userProvider, false)
    }

    override fun getFirmwareInfoD(id: Long?, firmwareVersion: String, productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Tokio lookup with the same id, version and product number arguments.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getTokioFirmware(id, firmwareVersion, productNumber) }, userProvider, false)
    }

    override fun getFirmwareInfoE(id: Long?, firmwareVersion: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The Delhi lookup sends only id and firmwareVersion, with no product number.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getDelhiFirmware(id, firmwareVersion) }, userProvider, false)
    }

    override fun getProductByIds(startId: Long, endId: Long): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Calls setKingstonResultFavourite with startId and endId exactly as given; nothing here
        // checks their order or range.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.setKingstonResultFavourite(authorizationHeader, startId, endId) }, userProvider)
    }

    override fun updateProductByIds(startId: Long, endId: Long): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Calls setKingstonBallisticFavourite with the two ids, again unchecked.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.setKingstonBallisticFavourite(authorizationHeader, startId, endId) }, userProvider)
    }

    override fun updateDti4Product(entry: Dti4ApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Dti4 update, with the target id taken from entry.id as in the other update methods.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.updateDti4Product(authorizationHeader, entry.id, entry) }, userProvider)
    }

    override fun syncDti4Product(entry: Dti4ApiModel): Promise<ConnectedProductApiModel, Throwable, Int> {
        // Dti4 create call; it sits apart from the other product pairs but follows the same
        // pattern.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.createDti4Product(authorizationHeader, entry) }, userProvider)
    }

    override fun getFirmwareList(): Promise<FirmwareListModel, Throwable, Int> {
        // Reads the whole firmware list with callAndUnwrap and no request parameters or
        // authorizationHeader.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callAndUnwrap({ it.getFirmwareList() }, userProvider, false)
    }

    override fun saveUsageData(productId: Long, usageDataList: List<VictoryUsageDataTableModel>): Promise<Unit, Throwable, Int> {
        // Sends the whole usageDataList for productId in one request, with an empty list sent as
        // is. The promise resolves with Unit.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.uploadKingstonUsageData(authorizationHeader, productId, usageDataList) }, userProvider)
    }

    override fun syncConnectedProducts(syncModel: ConnectedProductsSyncApiModel): Promise<List<ConnectedProductApiModel>, Throwable, Int> {
        // Sends one ConnectedProductsSyncApiModel and resolves with the list of connected products
        // from the backend's response.
        return ApiService(ApiConnectedProductEndpoint::class.java, null).callWithProvider({ it.syncConnectedProducts(authorizationHeader, syncModel) }, userProvider)
    }
}
