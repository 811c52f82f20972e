/*
 * Maps each device operation to its request path. Every entry under /setSimpleFun/ ends in a
 * slash, and every other entry does not, so code that joins values onto a path has to follow the
 * same split.
 */
package de.melledor.spo.hunting.shared.api.tcp

enum class TCPEndpoints(val path: String) {
    RequestBasicInfo("/basicInfo"),
    RequestFirmwareUpdatePath("/tools/upgrade/before"),
    RequestFirmwareUpdateStart("/tools/upgrade/start"),
    RequestBatteryLevel("/getOtherFun/battery"),
    /**
     * The path segment is sdcardInfo, which differs from the entry name.
     */
    RequestStorageInfo("/getOtherFun/sdcardInfo"),
    RequestDiagnosisData("/getOtherFun/diagnosis"),
    /**
     * The read path is /getSimpleFun with no trailing segment, which is the counterpart of the
     * setSimpleFun entries.
     */
    RequestSingapurProductSettings("/getSimpleFun"),
    UpdateBrightness("/setSimpleFun/brightness/"),
    UpdateContrast("/setSimpleFun/contrast/"),
    UpdateHotTrackingSwitch("/setSimpleFun/hotTrackingSwitch/"),
    UpdateAutoCalibrationSwitch("/setSimpleFun/autoCalibrationSwitch/"),
    UpdateSceneMode("/setSimpleFun/sceneMode/"),
    UpdateMovementAlertSwitch("/setSimpleFun/movementAlertSwitch/"),
    UpdatePipSwitch("/setSimpleFun/pipSwitch/"),
    UpdateCompassSwitch("/setSimpleFun/compassSwitch/"),
    UpdateWhiteHotSwitch("/setSimpleFun/whiteHotSwitch/"),
    UpdateBlackHotSwitch("/setSimpleFun/blackHotSwitch/"),
    UpdateRedHotSwitch("/setSimpleFun/redHotSwitch/"),
    UpdateRainbowSwitch("/setSimpleFun/rainbowSwitch/"),
    UpdateGreenHueSwitch("/setSimpleFun/greenHueSwitch/"),
    UpdateRedHueSwitch("/setSimpleFun/redHueSwitch/"),
    UpdateDarkHueSwitch("/setSimpleFun/darkHueSwitch/"),
    UpdateNightEyeSwitch("/setSimpleFun/nightEyeSwitch/"),
    UpdateMaxZoomLevel("/setSimpleFun/maxZoomLevel/"),
    /**
     * The path segment is zoom, not zoomLevel, unlike UpdateMaxZoomLevel above.
     */
    UpdateZoomLevel("/setSimpleFun/zoom/"),
    UpdateLedSwitch("/setSimpleFun/ledSwitch/"),
    /**
     * The path segment is smartStandbySwitch, which differs from the entry name.
     */
    UpdateStandbySwitch("/setSimpleFun/smartStandbySwitch/"),
    UpdateDisplayTimeSwitch("/setSimpleFun/displayTimeSwitch/"),
    UpdateDisplayTimeFormat24hSwitch("/setSimpleFun/displayTimeFormat24hSwitch/"),
    UpdateAutoOff("/setSimpleFun/autoOff/"),
    UpdateLanguage("/setSimpleFun/language/"),
    /**
     * This path is complete as written, with a fixed final segment and no trailing slash.
     */
    RequestMenuButtonClick("/remoteControl/button/5")
}
