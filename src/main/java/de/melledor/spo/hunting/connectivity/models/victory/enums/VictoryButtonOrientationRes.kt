/*
 * Pairs each button orientation with a numeric id and a string resource, and converts one-to-one
 * between this UI-side enum and the domain VictoryButtonOrientation so each layer keeps its own
 * type.
 */
package de.melledor.spo.hunting.connectivity.models.victory.enums

import de.melledor.spo.hunting.R

import androidx.annotation.StringRes
import at.melledor.ballistik_czso.shared.IStringResTextable
import de.melledor.spo.hunting.domain.models.connectivity.victory.enums.VictoryButtonOrientation

enum class VictoryButtonOrientationRes(var id:Int, @StringRes private val stringResource: Int): IStringResTextable {
    Right(0,R.string.victory_config_button_orientation_right),
    Left(1,R.string.victory_config_button_orientation_left);

    override fun getText(): Int = stringResource

    /**
     * Looks up the constant by its exact name and returns its id, so "Left" gives 1. enumValueOf
     * throws IllegalArgumentException for any name that matches no constant, including a different
     * letter case.
     */
    fun get(name: String) =
        enumValueOf<VictoryButtonOrientationRes>(name).id

    companion object {
        fun fromDomain(units: VictoryButtonOrientation) = when (units) {
                VictoryButtonOrientation.Right -> Right
                VictoryButtonOrientation.Left -> Left
            }

        }

    fun toDomain() = when (this) {
        Right -> VictoryButtonOrientation.Right
        Left -> VictoryButtonOrientation.Left
    }

}
