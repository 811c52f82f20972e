package de.melledor.spo.hunting.connectivity.models.tokio.api

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAllSettingsModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAutoOff
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioColorMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconOptimization
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioLanguage
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioMagnification
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioSceneMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioTimeFormat

/**
 * Maps a [TokioAllSettingsApiModel] to the domain specific [TokioAllSettingsModel]
 */
fun TokioAllSettingsApiModel.toDomain() = TokioAllSettingsModel(
    autoCalibration = this.autoCalibration,
    contrast = this.contrast,
    brightness = this.brightness,
    sceneMode = TokioSceneMode.getInstance(this.sceneMode),
    timeFormat = TokioTimeFormat.getInstance(this.timeFormat),
    colorMode = TokioColorMode.getInstance(this.colorMode),
    activeColorModeList = this.activeColorModeList,
    language = TokioLanguage.getInstance(this.language),
    smartStandbyMode = this.smartStandbyMode,
    autoOff = TokioAutoOff.getInstance(this.autoOff),
    iconMode = TokioIconMode.getInstance(this.iconMode),
    iconOptimization = TokioIconOptimization.getInstance(this.iconOptimization),
    magnification = TokioMagnification.getInstance(this.magnification),
    wifiSSID = this.wifiSSID,
    wifiPassword = this.wifiPassword
)
