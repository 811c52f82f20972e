/*
 * Sends device commands over a TCP client and turns the replies into RxJava Singles. Each call
 * builds a request text, which is an endpoint path, a path with a value appended, or a JSON body.
 * getEndpoint passes that text through the native encoder, and DefaultTcpClient.connectAndSend
 * sends the formatted bytes. getDecoded runs the native decoder on the reply. Query methods map
 * the decoded text into a TCPResponseModel subtype through the injected mapper, while update
 * methods go through requestBasic and parse the text as a Boolean or Int. The companion object
 * must load the native library before either external function runs, and client errors reach the
 * subscriber unchanged.
 */
package de.melledor.spo.hunting.shared.api.tcp

import android.util.Log
import de.melledor.spo.hunting.shared.api.tcp.mappers.ITCPResponseMapper
import de.melledor.spo.hunting.shared.api.tcp.requestModels.TCPRequestModel
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.formatBytes
import de.melledor.spo.hunting.shared.extensions.stringToBytes
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance per injection scope, so all requests go through the same client and mapper.
 * Every returned Single is cold: nothing is encoded or sent until it is subscribed, and each new
 * subscription calls connectAndSend again.
 */
@Singleton
class TCPService @Inject constructor(
    private val client: DefaultTcpClient,
    internal val responseMapper: ITCPResponseMapper
) : ITCPRequestInterface {

    /**
     * Encodes the whole request text through the native coder and logs the plain text next to the
     * formatted bytes. Callers pass the result to formatBytes with an empty first argument before
     * sending, which is the same form that is logged here.
     */
    private fun getEndpoint(path: String): ByteArray {
        val encoded = encodeTCPData(path)
        Log.d("TCP encoded request", path + " to " + formatBytes("", encoded))
        return encoded
    }

    /**
     * Both functions are implemented in the native tcp-coding library, so calling either before
     * that library is loaded fails with UnsatisfiedLinkError.
     */
    private external fun encodeTCPData(inputData: String): ByteArray
    private external fun decodeTCPData(receivedData: ByteArray): String

    companion object {
        /**
         * The companion's init block runs when TCPService is first initialized, so the library is
         * loaded before any instance can call the external functions. If the library cannot be
         * found, System.loadLibrary throws and the class cannot be used.
         */
        init {
            System.loadLibrary("tcp-coding")
        }
    }

    /**
     * Converts the reply text back to bytes with stringToBytes, decodes them natively and logs
     * both forms. Every success path in this class passes through here, so all parsing below works
     * on decoded text and never on the raw reply.
     */
    internal fun getDecoded(response: String): String {
        val decrypted = decodeTCPData(stringToBytes(response))
        Log.d("TCP decoded response", "$response to $decrypted")
        return decrypted
    }

    /**
     * Used by every update method. The value is appended to the path with no separator, so a path
     * P with value "true" is sent as the text "Ptrue". With the default empty value, only the path
     * is sent. The Single emits the decoded reply as text and leaves parsing to the caller.
     */
    private fun requestBasic(path: String, value: String = ""): Single<String> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(path + value)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(getDecoded(response)) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Succeeds with true when the decoded reply has at least one character and with false when it
     * is empty. The content of the reply is not checked, and connection failures arrive as errors,
     * not as false.
     */
    override fun requestBasicInfo(): Single<Boolean> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestBasicInfo.path)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(getDecoded(response).isNotEmpty()) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The decoded reply is mapped into a BatteryStatus. Client errors are forwarded.
     */
    override fun requestBatteryLevel(): Single<TCPResponseModel.BatteryStatus> {
        // The cast after map assumes the mapper returns an instance of the class it was given.
        // Each mapped query below relies on the same assumption.
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestBatteryLevel.path)
            client.connectAndSend(
                formatBytes("", endpoint),
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.BatteryStatus::class.java) as TCPResponseModel.BatteryStatus) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The decoded reply is mapped into DiagnosisData. Client errors are forwarded.
     */
    override fun requestDiagnosisData(): Single<TCPResponseModel.DiagnosisData> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestDiagnosisData.path)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.DiagnosisData::class.java) as TCPResponseModel.DiagnosisData) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Like the other queries, this sends only the endpoint path with nothing appended, and it
     * leaves the meaning of the reply to FirmwareUpdatePath.
     */
    override fun requestFirmwareUpdatePath(): Single<TCPResponseModel.FirmwareUpdatePath> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestFirmwareUpdatePath.path)
            client.connectAndSend(
                formatBytes("", endpoint),
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.FirmwareUpdatePath::class.java) as TCPResponseModel.FirmwareUpdatePath) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Unlike the other requests, this one uses no TCPEndpoints path. The whole request text is the
     * Gson JSON of a FirmwareUpdateStart model carrying the given path, and getEndpoint encodes
     * that JSON.
     */
    override fun requestFirmwareUpdateStart(path: String): Single<TCPResponseModel.FirmwareUpdateStart> {
        return Single.create { emitter ->
            val model = TCPRequestModel.FirmwareUpdateStart(path)
            // Passing the class as the type makes Gson serialize the model as the declared request
            // type.
            val json = GsonFactory.gson.toJson(
                model,
                TCPRequestModel.FirmwareUpdateStart::class.java
            )
            val endpoint = getEndpoint(json)
            client.connectAndSend(
                formatBytes("", endpoint),
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.FirmwareUpdateStart::class.java) as TCPResponseModel.FirmwareUpdateStart) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Sends the command with no value and maps the reply into a BasicResponse instead of parsing
     * text, so reading the outcome from that response is left to the caller.
     */
    override fun requestMenuButtonClick(): Single<TCPResponseModel.BasicResponse> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestMenuButtonClick.path)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.BasicResponse::class.java) as TCPResponseModel.BasicResponse) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * No value is sent. The only result is the mapped SingapurProductSettings, and a mapper
     * failure inside the success callback does not pass through emitter.onError.
     */
    override fun requestSingapurProductSettings(): Single<TCPResponseModel.SingapurProductSettings> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestSingapurProductSettings.path)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.SingapurProductSettings::class.java) as TCPResponseModel.SingapurProductSettings) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The decoded reply is mapped into SdCardInfo. Client errors are forwarded.
     */
    override fun requestStorageInfo(): Single<TCPResponseModel.SdCardInfo> {
        return Single.create { emitter ->
            val endpoint = getEndpoint(TCPEndpoints.RequestStorageInfo.path)
            val formatted = formatBytes("", endpoint)
            client.connectAndSend(
                formatted,
                onSuccess = { response -> emitter.onSuccess(responseMapper.map(getDecoded(response), TCPResponseModel.SdCardInfo::class.java) as TCPResponseModel.SdCardInfo) },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The reply is parsed with Kotlin's String.toBoolean, which never throws. "true" in any letter
     * case gives true, and any other text, including "1" or an empty reply, gives false. Every
     * Boolean update method below parses the reply the same way.
     */
    override fun updateAutoCalibrationSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateAutoCalibrationSwitch.path,
                isChecked.toString()
            )
            // Subscribing to the inner requestBasic Single inside create is what triggers the
            // send. The inner result and errors are relayed to the outer emitter.
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The value goes out in decimal after the path. For example, -3 is sent as "-3". The reply
     * must be plain decimal text: "15" becomes 15, while text like "15a" ends it with the parse error.
     */
    override fun updateAutoOff(value: Int): Single<Int> {
        // Only the NumberFormatException from toInt is caught here. Connection failures arrive
        // through the second callback instead.
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateAutoOff.path, value.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Sends the switch state as "true" or "false" after the path. The emitted value is the state
     * the device sent back, which can differ from isChecked.
     */
    override fun updateBlackHotSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateBlackHotSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Uses the same request and parsing as the other Int updates, except that observeOn moves the
     * inner callbacks to the Android main thread. The toInt parse and the emission to the outer
     * subscriber therefore happen there.
     */
    override fun updateBrightness(level: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateBrightness.path, level.toString())
                .observeOn(AndroidSchedulers.mainThread())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * A reply of "True" counts as true, but a reply of "on" counts as false, because only the text
     * true in some letter case is accepted.
     */
    override fun updateCompassSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateCompassSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * A negative level is sent with its minus sign, so -2 goes out as "-2", and a negative reply
     * parses the same way. A reply with spaces around it, such as " 5", fails toInt because
     * nothing is trimmed, and the Single ends with NumberFormatException.
     */
    override fun updateContrast(level: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateContrast.path, level.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Errors from requestBasic, including connection failures, pass through untouched. A malformed
     * reply cannot cause an error here because toBoolean maps it to false.
     */
    override fun updateDarkHueSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateDarkHueSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Sends "true" when 24-hour format is selected and "false" otherwise. The emitted value is the
     * device's reply, not the parameter.
     */
    override fun updateDisplayTimeFormat24hSwitch(is24HFormatSelected: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateDisplayTimeFormat24hSwitch.path,
                is24HFormatSelected.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * If the device answers with an empty decoded reply, the Single emits false instead of
     * failing.
     */
    override fun updateDisplayTimeSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateDisplayTimeSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The result is whatever the device reports after the change, so a subscriber should use the
     * emitted value instead of isChecked.
     */
    override fun updateGreenHueSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateGreenHueSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * No error path is added beyond the client's. A reply of "TRUE" gives true and "yes" gives
     * false.
     */
    override fun updateHotTrackingSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateHotTrackingSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The language is sent as a decimal number, so 2 goes out as "2". The mapping from numbers to
     * languages is not defined in this class.
     */
    override fun updateLanguage(value: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateLanguage.path, value.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * An empty decoded reply emits false rather than an error.
     */
    override fun updateLedSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateLedSwitch.path, isChecked.toString())
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * A reply beyond the Int range, such as "3000000000", fails toInt and ends in
     * NumberFormatException, just like non-numeric text.
     */
    override fun updateMaxZoomLevel(level: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateMaxZoomLevel.path, level.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The switch value is appended as lowercase text, because Boolean.toString gives exactly
     * "true" or "false".
     */
    override fun updateMovementAlertSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateMovementAlertSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The outer Single succeeds only after the inner requestBasic Single succeeds. A client error
     * ends both with the same throwable.
     */
    override fun updateNightEyeSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateNightEyeSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The single-line call differs only in formatting. The request text is still the path followed
     * by "true" or "false".
     */
    override fun updatePipSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdatePipSwitch.path, isChecked.toString())
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The emitted Boolean comes from the device's decoded reply, so false can mean the device
     * refused the change or sent any text other than true.
     */
    override fun updateRainbowSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateRainbowSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Parsing of the reply never fails here, so the only way this Single errors is through the
     * client or decoding path.
     */
    override fun updateRedHotSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateRedHotSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The Boolean is sent with no separator after the path, so the device receives the path
     * immediately followed by true or false.
     */
    override fun updateRedHueSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateRedHueSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Modes go out as decimal text like the other Int settings. An empty reply also fails toInt
     * and ends with NumberFormatException.
     */
    override fun updateSceneMode(mode: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateSceneMode.path, mode.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * The emitted value reflects the device's reply, not the request.
     */
    override fun updateStandbySwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateStandbySwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Only a reply equal to true, ignoring case, makes this emit true. Every other reply,
     * including text with trailing spaces, emits false.
     */
    override fun updateWhiteHotSwitch(isChecked: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val request = requestBasic(
                TCPEndpoints.UpdateWhiteHotSwitch.path,
                isChecked.toString()
            )
            request.subscribe(
                { decrypted -> emitter.onSuccess(decrypted.toBoolean()) },
                { error -> emitter.onError(error) }
            )
        }
    }

    /**
     * Uses the same flow as updateMaxZoomLevel, and this method does not compare level against any
     * maximum before sending it. A reply such as "4" emits 4, and "4x" ends the Single with
     * NumberFormatException.
     */
    override fun updateZoomLevel(level: Int): Single<Int> {
        return Single.create { emitter ->
            val request = requestBasic(TCPEndpoints.UpdateZoomLevel.path, level.toString())
            request.subscribe(
                { decrypted ->
                    try {
                        emitter.onSuccess(decrypted.toInt())
                    } catch (e: NumberFormatException) {
                        emitter.onError(e)
                    }
                },
                { error -> emitter.onError(error) }
            )
        }
    }
}
