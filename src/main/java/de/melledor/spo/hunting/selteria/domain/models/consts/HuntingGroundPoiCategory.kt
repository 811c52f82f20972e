/*
 * Enumerates point-of-interest categories, each tying a numeric API value to a string resource, a
 * drawable and an English default name. Gson reads and writes a category through its
 * SerializedName string, while the companion resolves a category from either the default name or
 * the integer value. Both lookups return null rather than throwing when nothing matches.
 */
package de.melledor.spo.hunting.selteria.domain.models.consts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.R

enum class HuntingGroundPoiCategory(
    val apiValue: Int,
    @StringRes val nameId: Int,
    @DrawableRes val imageId: Int,
    val defaultName: String
) {
    /**
     * Each SerializedName string repeats the constant's apiValue, so Gson's JSON form and
     * fromApiValue agree; changing one without the other would split them.
     */
    @SerializedName("0")
    RaisedHide(0, R.string.hunting_ground_poi_category_raised_hide, R.drawable.raisedhide, "Raised hide"),

    @SerializedName("1")
    HighSeat(1, R.string.hunting_ground_poi_category_high_seat, R.drawable.highseat, "High seat"),

    @SerializedName("2")
    FeedingStation(2, R.string.hunting_ground_poi_category_feeding_station, R.drawable.feedingstation, "Feeding station"),

    @SerializedName("3")
    DrivenHuntStand(3, R.string.hunting_ground_poi_category_driven_hunt_stand, R.drawable.drivenhuntstand, "Driven hunt stand"),

    @SerializedName("4")
    Wallow(4, R.string.hunting_ground_poi_category_wallow, R.drawable.wallow, "Wallow"),

    @SerializedName("5")
    RescueSpot(5, R.string.hunting_ground_poi_category_rescue_spot, R.drawable.rescuespot, "Rescue-spot"),

    @SerializedName("6")
    HuntingCabin(6, R.string.hunting_ground_poi_category_hunting_cabin, R.drawable.huntingcabin, "Hunting cabin"),

    @SerializedName("7")
    WildlifeProtectionArea(7, R.string.hunting_ground_poi_category_wildlife_protection_area, R.drawable.wildlifeprotectionarea, "Wildlife-protection area"),

    @SerializedName("8")
    Fishpond(8, R.string.hunting_ground_poi_category_fishpond, R.drawable.fishpond, "Fishpond"),

    @SerializedName("9")
    StalkingPath(9, R.string.hunting_ground_poi_category_stalking_path, R.drawable.stalkingpath, "Stalking path (entry)"),

    @SerializedName("10")
    GameCamera(10, R.string.hunting_ground_poi_category_game_camera, R.drawable.gamecamera, "Game camera"),

    @SerializedName("11")
    Parking(11, R.string.hunting_ground_poi_category_parking, R.drawable.parking, "Parking"),

    @SerializedName("13")
    Trap(13, R.string.hunting_ground_poi_category_trap, R.drawable.trap, "Trap"),

    @SerializedName("14")
    Burrow(14, R.string.hunting_ground_poi_category_burrow, R.drawable.burrow, "Burrow"),

    @SerializedName("15")
    DewPond(15, R.string.hunting_ground_poi_category_dew_pond, R.drawable.dewpond, "Dew pond"),

    @SerializedName("16")
    SaltLick(16, R.string.hunting_ground_poi_category_salt_lick, R.drawable.saltlick, "Salt lick"),

    @SerializedName("17")
    BaitPlace(17, R.string.hunting_ground_poi_category_bait_place, R.drawable.bait_place, "Bait place"),

    /**
     * Others carries value 12 yet is declared last, so values() yields it after Trap through
     * BaitPlace (13 to 17).
     */
    @SerializedName("12")
    Others(12, R.string.hunting_ground_poi_category_others, R.drawable.others, "Others");

    companion object {
        /**
         * Looks up by defaultName, not by constant name: "Raised hide" gives RaisedHide, while
         * "RaisedHide", a different letter case, unknown text or a null input gives null.
         */
        fun fromString(type: String?): HuntingGroundPoiCategory? = type?.let { map[it] }

        /**
         * Built once when the companion initializes, before fromString can run; all defaultName
         * values are distinct, so associateBy drops no entries.
         */
        private val map = values().associateBy(HuntingGroundPoiCategory::defaultName)

        /**
         * Linear scan over all constants; for example 12 yields Others and an unused value such as
         * 18 yields null.
         */
        fun fromApiValue(apiValue: Int): HuntingGroundPoiCategory? {
            return values().find { it.apiValue == apiValue }
        }
    }
}
