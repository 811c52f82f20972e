/*
 * Declares the device operations as RxJava Singles, each of which emits one value or an error.
 * Every method name mirrors an entry in TCPEndpoints. Requests return TCPResponseModel types,
 * while each setter returns a Single of its own argument's type, Int for levels and modes and
 * Boolean for switches.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import io.reactivex.Single

interface ITCPRequestInterface {
    /**
     * Unlike the other requests, this one yields only a Boolean rather than a response model.
     */
    fun requestBasicInfo(): Single<Boolean>
    fun requestFirmwareUpdatePath(): Single<TCPResponseModel.FirmwareUpdatePath>
    /**
     * This is the only request that takes an argument: a path string.
     */
    fun requestFirmwareUpdateStart(
        path: String
    ): Single<TCPResponseModel.FirmwareUpdateStart>
    fun requestDiagnosisData(): Single<TCPResponseModel.DiagnosisData>
    fun requestBatteryLevel(): Single<TCPResponseModel.BatteryStatus>
    fun requestStorageInfo(): Single<TCPResponseModel.SdCardInfo>
    fun requestSingapurProductSettings(): Single<TCPResponseModel.SingapurProductSettings>
    fun updateBrightness(
        level: Int
    ): Single<Int>
    fun updateContrast(
        level: Int
    ): Single<Int>
    fun updateHotTrackingSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateAutoCalibrationSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateSceneMode(
        mode: Int
    ): Single<Int>
    fun updateMovementAlertSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updatePipSwitch(
        isChecked: Boolean
    ):Single<Boolean>
    fun updateCompassSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateWhiteHotSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateBlackHotSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateRedHotSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateRainbowSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateGreenHueSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateRedHueSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateDarkHueSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateNightEyeSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateMaxZoomLevel(
        level: Int
    ): Single<Int>
    fun updateZoomLevel(
        level: Int
    ): Single<Int>
    fun updateLedSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateStandbySwitch(
        isChecked: Boolean
    ): Single<Boolean>
    fun updateDisplayTimeSwitch(
        isChecked: Boolean
    ): Single<Boolean>
    /**
     * This is a Boolean switch like the others, although its parameter names the 24-hour choice
     * rather than isChecked.
     */
    fun updateDisplayTimeFormat24hSwitch(
        is24HFormatSelected: Boolean
    ): Single<Boolean>
    fun updateAutoOff(
        value: Int
    ): Single<Int>
    fun updateLanguage(
        value: Int
    ): Single<Int>
    /**
     * This is the one operation with no argument that returns the generic BasicResponse rather
     * than a setting value.
     */
    fun requestMenuButtonClick(): Single<TCPResponseModel.BasicResponse>
}
