package de.melledor.spo.hunting.connectivity.mappers

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettings
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLED
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTouchlessStandbyState
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.shared.helpers.ZoomModeHelper

/**
 * Wraps this settings object as the only profile in the request. The product id comes from this
 * model, and the profile id comes from the argument.
 */
fun DelhiGeneralSettingsModel.toDelhiSettingsDataModel(
    profileName: String,
    id: Int
): DelhiSettingsDataModel {
    // Brightness and contrast levels are sent one lower, so level 3 goes out as 2, and the reverse
    // mapper adds the one back. The colour scheme is sent as its enum ordinal, so reordering the
    // DelhiColorSchemeMode constants changes the value sent.
    return DelhiSettingsDataModel(
        connectedProductId = this.id,
        profilesData = DelhiProfilesData(
            profiles = listOf(
                DelhiSettingsData(
                    profileName = profileName,
                    id = id,
                    recordingMode = recordingMode.id,
                    isAutomatedBrightness = displaySettings.isAutomatedBrightness,
                    brightness = displaySettings.brightnessLevel - 1,
                    contrast = displaySettings.contrastLevel - 1,
                    nucCalibration = nucCalibration.id,
                    sceneMode = sceneMode.id,
                    isMicrophoneRecordingOn = isMicrophoneEnabled,
                    isTouchlessStandbyOn = touchlessStandbyState.isActive,
                    touchlessStandbyDurationInSec = touchlessStandbyState.time,
                    statusLed = delhiStatusLED.mode.id,
                    statusLEDBrightness = delhiStatusLED.brightness,
                    isGpsOn = isGPSEnabled,
                    mainZoomStep = zoomSettings.zoomMode.step,
                    mainZoomBehaviour = zoomSettings.zoomBehaviour.id,
                    colorScheme = delhiColorScheme.ordinal,
                    customColorSchemes = customColorSchemes
                )
            )
        )
    )
}

/**
 * Each setting is sent as its id, and the model's own id passes through unchanged.
 */
fun ShanghaiSettingsModel.toShanghaiSettingsDataModel(): ShanghaiSettingsDataModel {
    return ShanghaiSettingsDataModel(
        id = id,
        language = language.id,
        brightness = brightness.id,
        contrast = contrast.id,
        colorMode = colorMode.id,
        iconMode = iconMode.id,
        contrastBoostMode = contrastBoostMode.id,
        standByMode = standByMode.id,
        shutterMode = shutterMode.id
    )
}

/**
 * Arguments are positional, so productId must come before profilesNames, matching the data model's
 * constructor order.
 */
fun ZeroingProfileRowItemModel.toZeroingProfileRowItemDataModel(): ZeroingProfileRowItemDataModel {
    return ZeroingProfileRowItemDataModel(productId, profilesNames)
}

// <-- Convert response to Model
//region Delhi
fun DelhiSettingsDataModel.toDelhiGeneralSettingsModel(
    profileNumber: Int
): DelhiGeneralSettingsModel {
    // A null or empty profile list gives a model that carries only the product id, with every
    // other field left at its default.
    return if (profilesData.profiles.isNullOrEmpty()) {
        DelhiGeneralSettingsModel(id = connectedProductId)
    } else {
        // A negative profileNumber passes this check, and the index lookup then throws. When
        // profileNumber is past the end, the result carries profileNumber as its id plus the first
        // profile's custom colour schemes.
        if (profilesData.profiles.size > profileNumber) {
            val currentProfile = profilesData.profiles[profileNumber]

            // Automated brightness is not read from the profile and is always false here. The
            // touchless standby duration fills both state and time. Custom colour schemes always
            // come from the first profile, whatever profileNumber is.
            DelhiGeneralSettingsModel(
                id = connectedProductId,
                recordingMode = DelhiRecordingMode.getInstance(currentProfile.recordingMode),
                displaySettings = DelhiDisplaySettings(
                    isAutomatedBrightness = false,
                    brightnessLevel = currentProfile.brightness + 1,
                    contrastLevel = currentProfile.contrast + 1
                ),
                nucCalibration = DelhiCalibrationMode.getInstance(currentProfile.nucCalibration),
                sceneMode = DelhiSceneMode.getInstance(currentProfile.sceneMode),
                isMicrophoneEnabled = currentProfile.isMicrophoneRecordingOn,
                touchlessStandbyState = DelhiTouchlessStandbyState(
                    isActive = currentProfile.isTouchlessStandbyOn,
                    state = currentProfile.touchlessStandbyDurationInSec,
                    time = currentProfile.touchlessStandbyDurationInSec
                ),
                delhiColorScheme = DelhiColorSchemeMode.getInstance(currentProfile.colorScheme),
                delhiStatusLED = DelhiStatusLED(
                    mode = DelhiStatusLEDMode.getInstance(currentProfile.statusLed),
                    brightness = currentProfile.statusLEDBrightness
                ),
                isGPSEnabled = currentProfile.isGpsOn,
                zoomSettings = DelhiZoomSettings(
                    zoomMode = DelhiZoomMode.getInstance(currentProfile.mainZoomStep),
                    zoomBehaviour = DelhiZoomBehaviour.getInstance(currentProfile.mainZoomBehaviour),
                    zoomSteps = ZoomModeHelper.toZoomSteps(
                        0f,
                        DelhiZoomMode.getInstance(currentProfile.mainZoomStep)
                    )
                ),
                customColorSchemes = profilesData.profiles[0].customColorSchemes
            )
        } else
            DelhiGeneralSettingsModel(
                id = profileNumber,
                customColorSchemes = profilesData.profiles[0].customColorSchemes
            )
    }
}
//endregion
//region Shanghai
fun ZeroingProfileRowItemDataModel.toZeroingProfileRowItemModel(): ZeroingProfileRowItemModel {
    // The response's connectedProductId becomes productId, and the profile names are carried over
    // as they are.
    return ZeroingProfileRowItemModel(
        productId = connectedProductId,
        profilesNames = profileNames
    )
}
//endregion
