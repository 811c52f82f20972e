package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Available map filter options.
 *
 * @param nameId Resource id of the name.
 */
enum class MapFilter(override val nameId: Int) : IMapFilter {
    /**
     * Order matters: the first MAIN_FILTERS_SIZE constants are the main filters and all later ones
     * are POI filters, so insert new POI types after the first three.
     */
    WindDirection(2132020085),

    DiaryEntries(2132020082),

    NoGoAreas(2132020083),

    RaisedHide(2132020076),

    HighSeat(2132019969),

    FeedingStation(2132019956),

    DrivenHuntStand(2132019930),

    Wallow(2132020097),

    RescueSpot(2132020077),

    HuntingCabin(2132019970),

    WildLifeProtectionArea(2132020098),

    Fishpond(2132019957),

    StalkingPath(2132020094),

    GameCamera(2132019958),

    Parking(2132020064),

    Trap(2132020096),

    Burrow(2132019908),

    BaitPlace(2132019906),

    SaltLick(2132020079),

    DewPond(2132019927),

    Others(2132020060);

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

        /**
         * Returns the same names as names, but as a set. Renaming a constant changes these
         * strings.
         */
        fun toStringSet(): Set<String> =
            values().map { it.name }
                .toSet()
    }
}
