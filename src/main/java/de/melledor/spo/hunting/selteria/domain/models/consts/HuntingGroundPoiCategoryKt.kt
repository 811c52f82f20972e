/*
 * Adds two mappings on POI categories: an event name string and the matching map filter. The
 * JvmName annotation gives these top-level declarations the fixed Java class name
 * HuntingGroundPoiCategoryKt.
 */
@file:JvmName("HuntingGroundPoiCategoryKt")

package de.melledor.spo.hunting.selteria.domain.models.consts

import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter

/**
 * Declared on the nullable type, so a null category and Others both reach the else branch and give
 * "hunting_grounds_others".
 */
val HuntingGroundPoiCategory?.eventName: String
    get() = when (this) {
        // Because this when has an else, a newly added category compiles without a case here and
        // silently reports the others name.
        HuntingGroundPoiCategory.RaisedHide -> "hunting_grounds_raised_hide"
        HuntingGroundPoiCategory.HighSeat -> "hunting_grounds_high_seat"
        HuntingGroundPoiCategory.FeedingStation -> "hunting_grounds_feeding_station"
        HuntingGroundPoiCategory.DrivenHuntStand -> "hunting_grounds_driven_hunt_stand"
        HuntingGroundPoiCategory.Wallow -> "hunting_grounds_wallow"
        HuntingGroundPoiCategory.RescueSpot -> "hunting_grounds_rescue_spot"
        HuntingGroundPoiCategory.HuntingCabin -> "hunting_grounds_hunting_cabin"
        HuntingGroundPoiCategory.WildlifeProtectionArea -> "hunting_grounds_wildlife_protection_area"
        HuntingGroundPoiCategory.Fishpond -> "hunting_grounds_fishpond"
        HuntingGroundPoiCategory.StalkingPath -> "hunting_grounds_stalking_path"
        HuntingGroundPoiCategory.GameCamera -> "hunting_grounds_game_camera"
        HuntingGroundPoiCategory.Parking -> "hunting_grounds_parking"
        HuntingGroundPoiCategory.Trap -> "hunting_grounds_trap"
        HuntingGroundPoiCategory.Burrow -> "hunting_grounds_burrow"
        HuntingGroundPoiCategory.BaitPlace -> "hunting_grounds_bait_place"
        HuntingGroundPoiCategory.SaltLick -> "hunting_grounds_salt_lick"
        HuntingGroundPoiCategory.DewPond -> "hunting_grounds_dew_pond"
        else -> "hunting_grounds_others"
    }

/**
 * The when is an expression over a non-null enum with no else, so the compiler requires a branch
 * for every constant; a new category breaks the build here until it is mapped.
 */
fun HuntingGroundPoiCategory.mapToMapFilters(): IMapFilter {
    return when (this) {
        HuntingGroundPoiCategory.RaisedHide -> MapFilter.RaisedHide
        HuntingGroundPoiCategory.HighSeat -> MapFilter.HighSeat
        HuntingGroundPoiCategory.FeedingStation -> MapFilter.FeedingStation
        HuntingGroundPoiCategory.DrivenHuntStand -> MapFilter.DrivenHuntStand
        HuntingGroundPoiCategory.Wallow -> MapFilter.Wallow
        HuntingGroundPoiCategory.RescueSpot -> MapFilter.RescueSpot
        HuntingGroundPoiCategory.HuntingCabin -> MapFilter.HuntingCabin
        // The filter side spells this constant WildLifeProtectionArea.
        HuntingGroundPoiCategory.WildlifeProtectionArea -> MapFilter.WildLifeProtectionArea
        HuntingGroundPoiCategory.Fishpond -> MapFilter.Fishpond
        HuntingGroundPoiCategory.StalkingPath -> MapFilter.StalkingPath
        HuntingGroundPoiCategory.GameCamera -> MapFilter.GameCamera
        HuntingGroundPoiCategory.Parking -> MapFilter.Parking
        HuntingGroundPoiCategory.Trap -> MapFilter.Trap
        HuntingGroundPoiCategory.Burrow -> MapFilter.Burrow
        HuntingGroundPoiCategory.BaitPlace -> MapFilter.BaitPlace
        HuntingGroundPoiCategory.SaltLick -> MapFilter.SaltLick
        HuntingGroundPoiCategory.DewPond -> MapFilter.DewPond
        HuntingGroundPoiCategory.Others -> MapFilter.Others
    }
}
