/*
 * Describes the values a Victory display can show. Each value has a numeric id, a full and a short
 * label resource, and two icons: one for metre units and one for yard units. Gson reads the
 * constants from their id strings "0" to "7" through SerializedName, while valueOf(Int) maps the
 * same ids from plain numbers. getImageDrawableId picks the icon that matches the units the device
 * reports.
 */
package de.melledor.spo.hunting.connectivity.models.victory.enums

import de.melledor.spo.hunting.R

import androidx.annotation.DrawableRes
import at.melledor.ballistik_czso.shared.IStringResTextable
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes

enum class VictoryDisplayResult(var id:Int, var stringResources:Int, var stringResourcesShortcut:Int, @DrawableRes private val imageDrawableMeterId: Int, @DrawableRes private val imageDrawableYardId: Int): IStringResTextable {
    /**
     * The shortcut label equals the full label for None, Range and Angle, so callers asking for
     * the shortcut get the same text as for the full label.
     */
    @SerializedName("0") None(0, R.string.none, R.string.none, R.drawable.vector_asset_reset_24,R.drawable.vector_asset_reset_24),
    @SerializedName("1") Range(1, R.string.text_range_finder_range, R.string.text_range_finder_range, R.drawable.vector_asset_target_range_distance_black, R.drawable.vector_asset_target_range_distance_black_endash),
    @SerializedName("2") Angle(2, R.string.text_range_finder_angle, R.string.text_range_finder_angle, R.drawable.vector_asset_target_angle_black_24,R.drawable.vector_asset_target_angle_black_24),
    @SerializedName("3") Distance(3, R.string.text_range_finder_distance, R.string.text_range_finder_distance_shortcut, R.drawable.vector_asset_target_shooting_distance_black,R.drawable.vector_asset_target_shooting_distance_black),
    @SerializedName("4") Holdover(4, R.string.text_range_finder_holdover, R.string.text_range_finder_holdover_shortcut, R.drawable.vector_asset_target_holdover_black,R.drawable.vector_asset_target_holdover_black),
    @SerializedName("5") HoldoverInMoa(5, R.string.text_range_finder_holdover_moa, R.string.text_range_finder_holdover_moa_shortcut, R.drawable.vector_asset_target_holdover_moa_black, R.drawable.vector_asset_target_holdover_moa_black),
    @SerializedName("6") HoldoverInMil(6, R.string.text_range_finder_holdover_mil, R.string.text_range_finder_holdover_mil_shortcut, R.drawable.vector_asset_target_holdover_mil_black,R.drawable.vector_asset_target_holdover_mil_black),
    @SerializedName("7") Correction(7, R.string.text_range_finder_correction, R.string.text_range_finder_correction_shortcut, R.drawable.vector_asset_target_windage_distance_black,R.drawable.vector_asset_target_windage_distance_black);

    override fun getText() = stringResources

    @DrawableRes
    fun getImageDrawableId(unitsInDevice: ConnectedProductUnitsInDeviceRes): Int {
        return if (unitsInDevice == ConnectedProductUnitsInDeviceRes.Meter) imageDrawableMeterId else imageDrawableYardId
    }

    companion object {
        /**
         * Overloads the built-in valueOf(String) by parameter type. Ids outside 0 to 7, such as -1
         * or 8, return None instead of throwing.
         */
        fun valueOf(id:Int): VictoryDisplayResult{
            return when (id) {
                0 -> None
                1 -> Range
                2 -> Angle
                3 -> Distance
                4 -> Holdover
                5 -> HoldoverInMoa
                6 -> HoldoverInMil
                7 -> Correction
                else -> { None }
            }
        }
    }
}
