package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Available layer modes.
 */
enum class HuntingGroundLayerMode {
    /**
     * Live position
     */
    LivePosition,

    /**
     * GeoFencing layer
     */
    GeoFencing,

    /**
     * Show heat map
     */
    HeatMap
}
