/*
 * Extends only the base overview contract and adds eleven no-argument calls: seven show calls,
 * opening and closing details, a connecting callback and an overview refresh.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.victory

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

interface CPVictoryOverviewHandler : CPBaseOverviewHandler {

    fun showBallistics()

    fun showHuntingRanges()

    fun showChapping()

    fun showIrCalibration()

    fun showLockingTemperature()

    fun showAmbientLightCalibration()

    fun showMagnetometerCalibration()

    fun openDetails()
    fun closeDetails()

    fun onConnecting()

    fun refreshOverview()

}
