/*
 * Declares the account's connected-product REST calls as a Retrofit interface, so a Retrofit
 * instance turns each method into an HTTP request against its base URL. A method only builds a
 * Call. Nothing is sent until the caller runs execute or enqueue, and each Call can run only once.
 * Most calls carry the Authorization header value the caller passes in. Per product type they
 * follow a pattern of create by POST, update by PUT with an id, and multipart media upload. Some
 * types add settings, profile and diagnostic-data pairs that read with GET and replace with PUT.
 * The firmware queries and getProductState send no Authorization header.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiZeroingProfilesApiRequestModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioApiDataScreenModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiApiModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.data.models.connectivity.dti4.Dti4ApiModel
import de.melledor.spo.hunting.data.models.connectivity.sentosa.SentosaApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiApiModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.models.connectivity.singapur.SingapurApiModel
import de.melledor.spo.hunting.data.models.connectivity.tokio.TokioApiModel
import de.melledor.spo.hunting.data.models.connectivity.victory.VictoryApiModel

import okhttp3.MultipartBody

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths here come in two forms, relative ("api/me/...") and absolute ("/api/me/..."). Retrofit
 * appends a relative path to the base URL's path but resolves an absolute one from the host root.
 * Both forms reach the same endpoint only while the base URL has no path beyond the host. A base
 * URL with a path prefix would send the two groups to different locations.
 */
interface ApiConnectedProductEndpoint {

    /**
     * Returns the account's list of connected products. Retrofit sends the authorization string
     * verbatim and adds no scheme prefix, so the caller must pass the complete header value.
     */
    @GET("api/me/connectivity")
    fun get(@Header("Authorization") authorization: String): Call<List<ConnectedProductApiModel>>

    /**
     * Posts the sync model and is declared to answer with the same list type that get returns.
     */
    @POST("/api/me/connectivity/sync")
    fun syncConnectedProducts(@Header("Authorization") authorization: String, @Body model: ConnectedProductsSyncApiModel): Call<List<ConnectedProductApiModel>>

    @PATCH("api/me/connectivity/kingston/{kingston_id}/ballistic/{ballistic_id}/favourite")
    fun setKingstonBallisticFavourite(@Header("Authorization") authorization: String, @Path("kingston_id") kingstonId: Long?,
                                      @Path("ballistic_id") ballisticId: Long?): Call<ConnectedProductApiModel>

    /**
     * The Kotlin parameter named ballisticId fills the {configuration_id} segment. For example,
     * kingstonId 7 and ballisticId 3 request kingston/7/resultdisplay/3/favourite.
     */
    @PATCH("api/me/connectivity/kingston/{kingston_id}/resultdisplay/{configuration_id}/favourite")
    fun setKingstonResultFavourite(@Header("Authorization") authorization: String, @Path("kingston_id") kingstonId: Long?,
                                   @Path("configuration_id") ballisticId: Long?): Call<ConnectedProductApiModel>

    /**
     * Unlike the create and update calls, the path has no product-type segment; the id alone
     * selects the product. The response body is read as a Boolean.
     */
    @DELETE("api/me/connectivity/{id}")
    fun deleteConnectedProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?): Call<Boolean>

    /**
     * Create calls post a model without an id and are declared to return a
     * ConnectedProductApiModel. The matching update sends a PUT to the same path with /{id}
     * appended.
     */
    @POST("api/me/connectivity/sentosa")
    fun createSentosaProduct(@Header("Authorization") authorization: String, @Body model: SentosaApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/sentosa/{id}")
    fun updateSentosaProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: SentosaApiModel): Call<ConnectedProductApiModel>

    /**
     * This path starts with a slash while createSentosaProduct's does not. The interface comment
     * explains how that changes the resolved URL.
     */
    @POST("/api/me/connectivity/delhi")
    fun createDelhiProduct(@Header("Authorization") authorization: String, @Body model: DelhiApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/delhi/{id}")
    fun updateDelhiProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: DelhiApiModel): Call<ConnectedProductApiModel>

    @POST("/api/me/connectivity/shanghai")
    fun createShanghaiProduct(@Header("Authorization") authorization: String, @Body model: ShanghaiApiModel): Call<ConnectedProductApiModel>

    @PUT("/api/me/connectivity/shanghai/{id}")
    fun updateShanghaiProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: ShanghaiApiModel): Call<ConnectedProductApiModel>

    /**
     * Diagnostic-data, profile and settings ids are Int, while create and update take Long?. A
     * caller holding a Long id must convert it, and ids beyond Int range cannot be expressed here.
     */
    @GET("/api/me/connectivity/shanghai/{id}/diagnosticdata")
    fun getShanghaiDiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int): Call<ShanghaiDiagnosticDataModel>

    /**
     * The PUT sends the whole diagnostic model and is declared to receive the same type back.
     */
    @PUT("/api/me/connectivity/shanghai/{id}/diagnosticdata")
    fun updateShanghaiDiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int, @Body data: ShanghaiDiagnosticDataModel): Call<ShanghaiDiagnosticDataModel>

    /**
     * Kingston calls use the kingston path segment with a VictoryApiModel body.
     */
    @POST("api/me/connectivity/kingston")
    fun createKingstonProduct(@Header("Authorization") authorization: String, @Body model: VictoryApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/kingston/{id}")
    fun updateKingstonProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: VictoryApiModel): Call<ConnectedProductApiModel>

    @POST("api/me/connectivity/singapur")
    fun createSingapurProduct(@Header("Authorization") authorization: String, @Body model: SingapurApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/singapur/{id}")
    fun updateSingapurProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: SingapurApiModel): Call<ConnectedProductApiModel>

    @POST("api/me/connectivity/dti4")
    fun createDti4Product(@Header("Authorization") authorization: String, @Body model: Dti4ApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/dti4/{id}")
    fun updateDti4Product(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: Dti4ApiModel): Call<ConnectedProductApiModel>

    @POST("api/me/connectivity/tokio")
    fun createTokioProduct(@Header("Authorization") authorization: String, @Body model: TokioApiModel): Call<ConnectedProductApiModel>

    @PUT("api/me/connectivity/tokio/{id}")
    fun updateTokioProduct(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Body model: TokioApiModel): Call<ConnectedProductApiModel>

    @Multipart
    @PUT("api/me/connectivity/tokio/{id}/images/{imageId}")
    fun uploadTokioImage(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Path("imageId") imageId: String, @Part file: MultipartBody.Part):
            Call<MediaModel>

    /**
     * Takes the same form as the image upload, with videoId naming the target. Delhi, Sentosa,
     * Singapur and Dti4 repeat this image and video pair.
     */
    @Multipart
    @PUT("api/me/connectivity/tokio/{id}/videos/{videoId}")
    fun uploadTokioVideo(
            @Header("Authorization") authorization: String, @Path("id") id: Long?,
            @Path("videoId") videoId: String, @Part file: MultipartBody.Part
    ): Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/delhi/{id}/images/{imageId}")
    fun uploadDelhiImage(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Path("imageId") imageId: String, @Part file: MultipartBody.Part):
            Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/delhi/{id}/videos/{videoId}")
    fun uploadDelhiVideo(
            @Header("Authorization") authorization: String, @Path("id") id: Long?,
            @Path("videoId") videoId: String, @Part file: MultipartBody.Part
    ): Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/sentosa/{id}/images/{imageId}")
    fun uploadSentosaImage(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Path("imageId") imageId: String, @Part file: MultipartBody.Part):
            Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/sentosa/{id}/videos/{videoId}")
    fun uploadSentosaVideo(
            @Header("Authorization") authorization: String, @Path("id") id: Long?,
            @Path("videoId") videoId: String, @Part file: MultipartBody.Part
    ): Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/singapur/{id}/images/{imageId}")
    fun uploadSingapurImage(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Path("imageId") imageId: String, @Part file: MultipartBody.Part):
            Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/singapur/{id}/videos/{videoId}")
    fun uploadSingapurVideo(
            @Header("Authorization") authorization: String, @Path("id") id: Long?,
            @Path("videoId") videoId: String, @Part file: MultipartBody.Part
    ): Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/dti4/{id}/images/{imageId}")
    fun uploadDti4Image(@Header("Authorization") authorization: String, @Path("id") id: Long?, @Path("imageId") imageId: String, @Part file: MultipartBody.Part):
            Call<MediaModel>

    @Multipart
    @PUT("api/me/connectivity/dti4/{id}/videos/{videoId}")
    fun uploadDti4Video(
            @Header("Authorization") authorization: String, @Path("id") id: Long?,
            @Path("videoId") videoId: String, @Part file: MultipartBody.Part
    ): Call<MediaModel>

    /**
     * The GET reads the whole zeroing-profile backup and the PUT below replaces it with the body.
     * Both use ZeroingProfileBackupApiModel, while Tokio has its own backup model.
     */
    @GET("/api/me/connectivity/shanghai/{id}/profiles")
    fun getShanghaiZeroingProfiles(@Header("Authorization") authorization: String, @Path("id") productId: Int): Call<ZeroingProfileBackupApiModel>

    @PUT("/api/me/connectivity/shanghai/{id}/profiles")
    fun updateShanghaiZeroingProfiles(
            @Header("Authorization") authorization: String,
            @Path("id") productId: Int, @Body zeroingProfiles: ZeroingProfileBackupApiModel
    ): Call<ZeroingProfileBackupApiModel>

    /**
     * Profile names go out in a different model from the one they come back in. The PUT sends
     * ShanghaiZeroingProfilesApiRequestModel, and both calls return
     * ZeroingProfileRowItemDataModel.
     */
    @GET("/api/me/connectivity/shanghai/{id}/profilenames")
    fun getShanghaiProfileNames(@Header("Authorization") authorization: String, @Path("id") productId: Int): Call<ZeroingProfileRowItemDataModel>

    @PUT("/api/me/connectivity/shanghai/{id}/profilenames")
    fun updateShanghaiProfileNames(
            @Header("Authorization") authorization: String,
            @Path("id") productId: Int, @Body zeroingProfiles: ShanghaiZeroingProfilesApiRequestModel
    ): Call<ZeroingProfileRowItemDataModel>

    @GET("/api/me/connectivity/tokio/{id}/profiles")
    fun getTokioZeroingProfiles(@Header("Authorization") authorization: String, @Path("id") productId: Int): Call<TokioZeroingProfileBackupApiModel>

    @PUT("/api/me/connectivity/tokio/{id}/profiles")
    fun updateTokioZeroingProfiles(
            @Header("Authorization") authorization: String,
            @Path("id") productId: Int,
            @Body zeroingProfiles: TokioZeroingProfileBackupApiModel
    ): Call<TokioZeroingProfileBackupApiModel>

    @GET("/api/me/connectivity/tokio/{id}/profilenames")
    fun getTokioProfileNames(@Header("Authorization") authorization: String, @Path("id") productId: Int): Call<ZeroingProfileRowItemDataModel>

    /**
     * Tokio profile-name updates reuse the Shanghai request model and the shared row-item
     * response. A change to either model affects both product types.
     */
    @PUT("/api/me/connectivity/tokio/{id}/profilenames")
    fun updateTokioProfileNames(
            @Header("Authorization") authorization: String,
            @Path("id") productId: Int, @Body zeroingProfiles: ShanghaiZeroingProfilesApiRequestModel
    ): Call<ZeroingProfileRowItemDataModel>

    /**
     * Unlike the Delhi settings calls, this path has no product-type segment; the id alone selects
     * the product under /api/me/connectivity.
     */
    @GET("/api/me/connectivity/{id}/settings")
    fun getShanghaiSettings(@Header("Authorization") authorization: String, @Path("id") id: Int): Call<ShanghaiSettingsDataModel>

    @PUT("/api/me/connectivity/{id}/settings")
    fun updateShanghaiSettings(@Header("Authorization") authorization: String, @Path("id") id: Int, @Body settings: ShanghaiSettingsDataModel): Call<ShanghaiSettingsDataModel>

    /**
     * Delhi settings travel as DelhiProfilesData, and the GET and the PUT share one path.
     */
    @GET("/api/me/connectivity/delhi/{id}/settings")
    fun getDelhiSettings(@Header("Authorization") authorization: String, @Path("id") id: Int): Call<DelhiProfilesData>

    @PUT("/api/me/connectivity/delhi/{id}/settings")
    fun updateDelhiSettings(@Header("Authorization") authorization: String, @Path("id") id: Int, @Body settings: DelhiProfilesData): Call<DelhiProfilesData>

    /**
     * Delhi has only a PUT for diagnostic data here. It sends DelhiDiagnosticFromDeviceDataModel
     * and receives the same type back.
     */
    @PUT("/api/me/connectivity/delhi/{id}/diagnosticdata")
    fun updateDelhiDiagnosticData(
            @Header("Authorization") authorization: String,
            @Path("id") productId: Int, @Body data: DelhiDiagnosticFromDeviceDataModel
    ): Call<DelhiDiagnosticFromDeviceDataModel>

    /**
     * Posts all usage rows as one list in a single request. Unlike most ids in this interface,
     * kingstonId is a non-null Long here.
     */
    @POST("api/me/connectivity/kingston/{id}/usagedata")
    fun uploadKingstonUsageData(@Header("Authorization") authorization: String, @Path("id") kingstonId: Long, @Body model: List<VictoryUsageDataTableModel>):
            Call<Unit>

    /**
     * Singapur diagnostic data goes to the havanna path segment, not singapur. The reply is
     * declared as the same SingapurApiDataScreenModel type.
     */
    @PUT("/api/me/connectivity/havanna/{id}/diagnosticdata")
    fun updateSingapurDiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int, @Body data: SingapurApiDataScreenModel): Call<SingapurApiDataScreenModel>

    /**
     * The firmware lookups take no Authorization header, and each per-product lookup passes its
     * filters as query parameters.
     */
    @GET("/api/me/connectivity/firmware/list")
    fun getFirmwareList(): Call<FirmwareListModel>

    /**
     * Retrofit drops a query parameter whose value is null. A null timestamp with version "2.1"
     * and productNumber "A1" yields ?version=2.1&productNumber=A1 with no timestamp key. Version
     * and productNumber are non-null, so they are always sent, URL-encoded.
     */
    @GET("/api/me/connectivity/sentosa/firmware")
    fun getSentosaFirmware(@Query("timestamp") timestamp: Long?, @Query("version") firmwareVersion: String,
                           @Query("productNumber") productNumber: String): Call<SyncCPFirmwareApiModel>

    @GET("/api/me/connectivity/shanghai/firmware")
    fun getShanghaiFirmware(@Query("timestamp") timestamp: Long?, @Query("version") firmwareVersion: String,
                            @Query("productNumber") productNumber: String): Call<SyncCPFirmwareApiModel>

    /**
     * Delhi's firmware lookup sends only timestamp and version, with no productNumber.
     */
    @GET("/api/me/connectivity/delhi/firmware")
    fun getDelhiFirmware(@Query("timestamp") timestamp: Long?, @Query("version") firmwareVersion: String): Call<SyncCPFirmwareApiModel>

    @GET("/api/me/connectivity/tokio/firmware")
    fun getTokioFirmware(@Query("timestamp") timestamp: Long?, @Query("version") firmwareVersion: String,
                         @Query("productNumber") productNumber: String): Call<SyncCPFirmwareApiModel>

    /**
     * isNewUpdateFlow is a non-null Boolean, so every request carries isNewUpdateFlow=true or
     * isNewUpdateFlow=false besides the other filters.
     */
    @GET("/api/me/connectivity/singapur/firmware")
    fun getSingapurFirmware(@Query("timestamp") timestamp: Long?, @Query("version") firmwareVersion: String,
                            @Query("productNumber") productNumber: String, @Query("isNewUpdateFlow") isNewUpdateFlow: Boolean)
            : Call<SyncCPFirmwareApiModel>

    /**
     * Tokio, Dti4 and Sentosa diagnostic uploads follow Shanghai's pattern of sending a PUT and
     * receiving the same type back, each with its own screen model.
     */
    @PUT("/api/me/connectivity/tokio/{id}/diagnosticdata")
    fun updateTokioDiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int,
                                  @Body data: TokioApiDataScreenModel): Call<TokioApiDataScreenModel>

    @PUT("/api/me/connectivity/dti4/{id}/diagnosticdata")
    fun updateDti4DiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int,
                                  @Body data: Dti4ApiDataScreenModel): Call<Dti4ApiDataScreenModel>

    @PUT("/api/me/connectivity/sentosa/{id}/diagnosticdata")
    fun updateSentosaDiagnosticData(@Header("Authorization") authorization: String, @Path("id") productId: Int,
                                    @Body data: SentosaApiDiagnosticDataModel): Call<SentosaApiDiagnosticDataModel>

    // Not in the first commit: only CallbackDispatcher's createCall names the calls below; paths chosen for this build.
    @GET("/api/me/connectivity/state")
    fun getProductState(): Call<ResponseBody>
}
