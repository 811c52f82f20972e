/*
 * Enumerates the map filters, each with a display-name string resource, and splits them into
 * groups by declaration order. The first MAIN_FILTERS_SIZE constants are the main layers and all
 * the rest are POI layers.
 */
package de.melledor.spo.hunting.selteria.presentation.models.consts

import de.melledor.spo.hunting.R

/**
 * Available map filter options.
 *
 * @param nameId Resource id of the name.
 */
enum class MapFilter(override val nameId: Int) : IMapFilter {
    WindDirection(R.string.map_filter_wind_direction),

    DiaryEntries(R.string.map_filter_diary_entries),

    NoGoAreas(R.string.map_filter_no_go_areas),

    RaisedHide(R.string.poi_raised_hide),

    HighSeat(R.string.poi_high_seat),

    FeedingStation(R.string.poi_feeding_station),

    DrivenHuntStand(R.string.poi_driven_hunt_stand),

    Wallow(R.string.poi_wallow),

    RescueSpot(R.string.poi_rescue_spot),

    HuntingCabin(R.string.poi_hunting_cabin),

    WildLifeProtectionArea(R.string.poi_wildlife_protection_area),

    Fishpond(R.string.poi_fishpond),

    StalkingPath(R.string.poi_stalking_path),

    GameCamera(R.string.poi_game_camera),

    Parking(R.string.poi_parking),

    Trap(R.string.poi_trap),

    Burrow(R.string.poi_burrow),

    BaitPlace(R.string.poi_bait_place),

    SaltLick(R.string.poi_salt_lick),

    DewPond(R.string.poi_dew_pond),

    Others(R.string.poi_others);

    /**
     * Each getter rebuilds its result from values() on every access. With MAIN_FILTERS_SIZE = 3,
     * mainFilters is WindDirection, DiaryEntries and NoGoAreas, and poiFilters holds the other 18
     * constants from RaisedHide to Others. Reordering or inserting constants therefore moves
     * filters between the two groups.
     */
    companion object {
        val names: Array<String>
            get() = values().map { it.name }
                .toTypedArray()

        // For main layers
        val mainFilters: List<MapFilter>
            get() = values().take(MAIN_FILTERS_SIZE)

        // For poi layers
        val poiFilters: List<MapFilter>
            get() = values().drop(MAIN_FILTERS_SIZE)

        fun toStringSet(): Set<String> =
            values().map { it.name }
                .toSet()
    }
}
