/*
 * Maps the API settings model to the domain model field by field, copying most values unchanged
 * and turning the numeric codes and the 24h flag into typed domain values. Each call builds a new
 * SingapurProductSettingsModel and does not change the source.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.api

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurAutoOff
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurLanguage
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurMaxZoomLevel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSceneMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurTimeFormat

/**
 * Four Int codes (sceneMode, maxZoomLevel, autoOff, language) go through the matching getInstance
 * lookup, while brightness, contrast and zoom stay plain Ints; the time flag picks a format
 * directly, so true gives HH_MM_SS and false gives H_MM_DD.
 */
fun SingapurProductSettingsApiModel.toDomain() = SingapurProductSettingsModel(
    brightness = brightness,
    contrast = contrast,

    hotTrackingSwitch = hotTrackingSwitch,
    autoCalibrationSwitch = autoCalibrationSwitch,

    sceneMode = SingapurSceneMode.getInstance(sceneMode),

    movementAlertSwitch = movementAlertSwitch,
    pipSwitch = pipSwitch,
    compassSwitch = compassSwitch,
    whiteHotSwitch = whiteHotSwitch,
    blackHotSwitch = blackHotSwitch,
    redHotSwitch = redHotSwitch,
    rainbowSwitch = rainbowSwitch,
    greenHueSwitch = greenHueSwitch,
    redHueSwitch = redHueSwitch,
    darkHueSwitch = darkHueSwitch,

    nightEyeSwitch = nightEyeSwitch,

    maxZoomLevel = SingapurMaxZoomLevel.getInstance(maxZoomLevel),
    zoom = zoom,
    ledSwitch = ledSwitch,

    smartStandbySwitch = smartStandbySwitch,

    displayTimeSwitch = displayTimeSwitch,
    displayTimeFormat24hSwitch = if (displayTimeFormat24hSwitch) SingapurTimeFormat.HH_MM_SS else SingapurTimeFormat.H_MM_DD,

    autoOff = SingapurAutoOff.getInstance(autoOff),

    language = SingapurLanguage.getInstance(language)
)
