/*
 * Holds one settings record for an id as an immutable value; changes go through copy(), and
 * equality compares every field.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.settings

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiColorMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiDisplayScale
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiIconMode
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiSettingState
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiShutterMode

/**
 * Only id lacks a default, so ShanghaiSettingsModel(7) gives English, NONE brightness and
 * contrast, BLACK_HOT, ALL icons, OFF boost and standby, AUTOMATIC shutter, and created and
 * modified of 0.
 */
data class ShanghaiSettingsModel(
    val id: Int,
    val language: ShanghaiLanguage = ShanghaiLanguage.ENGLISH,
    val brightness: ShanghaiDisplayScale = ShanghaiDisplayScale.NONE,
    val contrast: ShanghaiDisplayScale = ShanghaiDisplayScale.NONE,
    val colorMode: ShanghaiColorMode = ShanghaiColorMode.BLACK_HOT,
    val iconMode: ShanghaiIconMode = ShanghaiIconMode.ALL,
    val contrastBoostMode: ShanghaiSettingState = ShanghaiSettingState.OFF,
    val standByMode: ShanghaiSettingState = ShanghaiSettingState.OFF,
    val shutterMode: ShanghaiShutterMode = ShanghaiShutterMode.AUTOMATIC,
    val created: Long = 0L,
    val modified: Long = 0L,
)
