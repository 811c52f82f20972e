/*
 * Reads counters, storage, battery, serial number and wireless-server settings from a Sentosa
 * device, and sends it delete, reset, wireless-server and custom-key requests. Each method builds
 * its own ApiService around a configuration from the companion, which sets the device base URL,
 * digest authentication and the expected response format. Only deleteMedia asks for JSON; every
 * other call asks for XML. Requests go through callAnonymous, and where the device model holds
 * more than the caller needs, mapResult narrows the result to one field or a domain model. No
 * method reads or writes instance state, so the calls can be made in any order.
 */
package de.melledor.spo.hunting.shared.api.services

import com.burgstaller.okhttp.digest.Credentials
import com.burgstaller.okhttp.digest.DigestAuthenticator

import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaBatteryCyclesApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaBatteryLevelResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaColorModeTimeApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaCustomKey
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDeleteMediaApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaOperatingHoursApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaSerialNumberResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaShutterTimesApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStorageFreeApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.toDomainModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaColorModeTimeModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedSentosa
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedSentosaJson
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.shared.extensions.mapResult

import javax.inject.Inject

import org.jdeferred.Promise

class ApiCPSentosaDataDeviceService @Inject constructor(userProvider: IUserProvider) : ApiBaseService(userProvider), IApiCPSentosaDataDeviceService
{
    companion object
    {
        // The device is reached on its own local network with digest authentication
        private fun buildConfiguration(responseType: ApiClient.Configuration.ResponseType): ApiClient.Configuration
        {
            // Every configuration gets these same fixed credentials, and the DigestAuthenticator
            // answers the device's digest challenge with them, so callers never supply credentials
            // themselves.
            val creds = Credentials("admin", "DEVICE_PASSWORD_PLACEHOLDER")

            // A new configuration is built on every call, so no configuration object is shared
            // between requests; only the response type differs from one request to another.
            return ApiClient.Configuration.Builder()
                .setBaseUrl(ApiClient.deviceUrl("http://192.168.8.1"))
                .setAuthenticator(DigestAuthenticator(creds))
                .setResponseType(responseType)
                .build()
        }

        // Shortcut for the XML format, which every method except deleteMedia uses.
        private fun xmlConfiguration() = Companion.buildConfiguration(ApiClient.Configuration.ResponseType.XML)
    }

    override fun deleteMedia(body: SentosaDeleteMediaApiModel): Promise<SentosaStatusResponse, Throwable, Int>
    {
        // Deletion is the only call that goes through the JSON endpoint interface with a JSON
        // response type; the status response is handed to the caller unchanged.
        val configuration = Companion.buildConfiguration(ApiClient.Configuration.ResponseType.JSON)
        return ApiService<ApiConnectedSentosaJson>(ApiConnectedSentosaJson::class.java,
                                                   configuration)
            .callAnonymous { it.deleteMedia(body) }
    }

    // Keeps only the num field of the battery-cycles model, so a response whose num is 42 resolves
    // this promise with 42.
    override fun getFirstCounter(): Promise<Int, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaBatteryCyclesApiModel> { it.getBatteryCycles() }
            .mapResult { res -> res.num }
    }

    // Same pattern as getFirstCounter, but reads num from the shutter-times model instead.
    override fun getSecondCounter(): Promise<Int, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaShutterTimesApiModel> { it.getShutterTimes() }
            .mapResult { res -> res.num }
    }

    // The minutes field is passed on as the String the model holds; it is not parsed here, so any
    // conversion to a number is left to the caller.
    override fun getOperatingMinutes(): Promise<String, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaOperatingHoursApiModel> { it.getOperatingHours() }
            .mapResult { res -> res.minutes }
    }

    // Returns the data field of the storage-free model as a String, with no parsing or unit
    // conversion.
    override fun getFreeCapacity(): Promise<String, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaStorageFreeApiModel> { it.getStorageFree() }
            .mapResult { res -> res.data }
    }

    override fun getColorModeTime(): Promise<SentosaColorModeTimeModel, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaColorModeTimeApiModel> { it.getColorModeTime() }
            .mapResult { res -> res.toDomainModel() }
    }

    // The battery-level response is returned as parsed, with no mapping.
    override fun getBatteryLevel(): Promise<SentosaBatteryLevelResponse, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaBatteryLevelResponse> { it.getBatteryLevel() }
    }

    // The serial-number response is returned as parsed, with no mapping.
    override fun getSerialNumber(): Promise<SentosaSerialNumberResponse, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaSerialNumberResponse> { it.getSerialNumber() }
    }

    // The promise carries Unit, so callers can only learn whether the reset call completed or
    // failed.
    override fun resetDevice(): Promise<Unit, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java, Companion.xmlConfiguration())
            .callAnonymous { it.resetSettings() }
    }

    // Sends the given model as the request and resolves with the device's status response rather
    // than the updated settings.
    override fun setWirelessServer(body: SentosaWirelessServerApiModel): Promise<SentosaStatusResponse, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java, Companion.xmlConfiguration())
            .callAnonymous { it.updateWirelessServer(body) }
    }

    // Like setWirelessServer, this resolves with the device's status response for the key update.
    override fun setCustomKey(customKey: SentosaCustomKey): Promise<SentosaStatusResponse, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java, Companion.xmlConfiguration())
            .callAnonymous { it.updateCustomKey(customKey) }
    }

    // Read counterpart of setWirelessServer: it returns the same model type that setWirelessServer
    // sends.
    override fun getWirelessServer(): Promise<SentosaWirelessServerApiModel, Throwable, Int>
    {
        return ApiService<ApiConnectedSentosa>(ApiConnectedSentosa::class.java,
                                               Companion.xmlConfiguration())
            .callAnonymous<SentosaWirelessServerApiModel> { it.getWirelessServer() }
    }

}
