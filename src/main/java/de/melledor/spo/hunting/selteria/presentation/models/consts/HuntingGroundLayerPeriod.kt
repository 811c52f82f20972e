package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Defines layer period for heat map.
 *
 * @param days Amount of days considered in this period.
 */
enum class HuntingGroundLayerPeriod(val days: Int) {


    Last30Days(30),


    Last180Days(180),

    /**
     * A year is counted as a flat 365 days, leap years included.
     */
    LastYear(365)
}
