/*
 * Holds a device's general settings as one value, where every field has a default, so a
 * no-argument construction yields a complete baseline whose nested settings come from their own
 * default constructors.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import de.melledor.spo.hunting.connectivity.models.delhi.api.getDefaultCustomColorSchemes

/**
 * Being a data class, changes are made with copy(), and equality compares every field, including
 * customColorSchemes element by element.
 */
data class DelhiGeneralSettingsModel(
    val id: Int = 0,
    val recordingMode: DelhiRecordingMode = DelhiRecordingMode.PHOTO_MODE,
    val displaySettings: DelhiDisplaySettings = DelhiDisplaySettings(),
    val nucCalibration: DelhiCalibrationMode = DelhiCalibrationMode.AUTOMATIC,
    val sceneMode: DelhiSceneMode = DelhiSceneMode.MOUNTAIN,
    val isMicrophoneEnabled: Boolean = false,
    val touchlessStandbyState: DelhiTouchlessStandbyState = DelhiTouchlessStandbyState(),
    val delhiColorScheme: DelhiColorSchemeMode = DelhiColorSchemeMode.WHITE_HOT,
    val delhiStatusLED: DelhiStatusLED = DelhiStatusLED(),
    val isGPSEnabled: Boolean = true,
    val zoomSettings: DelhiZoomSettings = DelhiZoomSettings(),
    val customColorSchemes: List<CustomColorScheme> = getDefaultCustomColorSchemes()
)
