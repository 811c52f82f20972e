/*
 * Pairs the distance units Meter and Yard with display strings and converts them to and from the
 * domain enum, following the same pattern as the target mode mapping.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductUnitsInDevice

enum class ConnectedProductUnitsInDeviceRes(
    var id: Int,
    @StringRes private val stringResource: Int
) : IStringResTextable {

    Meter(id = 0, stringResource = R.string.cpr_victory_m),
    Yard(id = 1, stringResource = R.string.cpr_victory_yd);

    /**
     * Returns the string resource id, which the caller resolves, not the text itself.
     */
    override fun getText() = stringResource

    /**
     * Both whens list every constant with no else branch, so a unit added to either enum breaks
     * the build until both directions map it.
     */
    fun toDomain() = when (this) {
        Meter -> ConnectedProductUnitsInDevice.Meter
        Yard -> ConnectedProductUnitsInDevice.Yard
    }

    companion object {
        fun fromDomain(units: ConnectedProductUnitsInDevice) = when (units) {
            ConnectedProductUnitsInDevice.Meter -> Meter
            ConnectedProductUnitsInDevice.Yard -> Yard
        }
    }
}
