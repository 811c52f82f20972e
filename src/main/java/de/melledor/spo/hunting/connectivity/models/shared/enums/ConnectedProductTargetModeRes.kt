/*
 * Pairs the two target modes with display strings and converts them to and from the domain enum,
 * so the UI never depends on the domain type for text.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.ConnectedProductTargetMode

enum class ConnectedProductTargetModeRes(var id: Int, @StringRes private val stringResource: Int) : IStringResTextable {
    Best(id = 0, stringResource = R.string.cpr_victory_best_target),
    Last(id = 1, stringResource = R.string.cpr_victory_last_target);

    /**
     * Returns the resource id rather than resolved text, so the caller needs a Context to get the
     * string.
     */
    override fun getText() = stringResource

    /**
     * The when covers every constant with no else branch, so adding a constant to this enum or the
     * domain one fails to compile until both mappings are updated.
     */
    fun toDomain() = when (this) {
        Best -> ConnectedProductTargetMode.Best
        Last -> ConnectedProductTargetMode.Last
    }
    
    companion object {
        fun fromDomain(mode: ConnectedProductTargetMode) = when (mode) {
            ConnectedProductTargetMode.Best -> Best
            ConnectedProductTargetMode.Last -> Last
        }
    }
}
