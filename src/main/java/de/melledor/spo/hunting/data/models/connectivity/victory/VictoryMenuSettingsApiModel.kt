/*
 * Menu settings of a Victory device; unit, target mode and button orientation map to enums, and
 * the rest are raw integers.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation

class VictoryMenuSettingsApiModel {
    /**
     * The JSON key unit maps to unitsInDevice, and the other fields use their own names as keys.
     */
    @SerializedName("unit")
    var unitsInDevice: ConnectedProductUnitsInDevice? = null
    var favouriteBallistic: Int? = null
    var targetMode: ConnectedProductTargetMode? = null
    var favouriteResultDisplay: Int? = null
    var displayBrightness: Int? = null
    var buttonOrientation: VictoryButtonOrientation? = null
}
