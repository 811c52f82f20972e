package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Mode of a HuntingGround entry.
 */
enum class HuntingGroundEntryMode {
    /**
     * Entry mode. HuntingGround entry is shown
     */
    Entry,

    /**
     * GeoFencing error mode.
     */
    GeoFencingError
}
