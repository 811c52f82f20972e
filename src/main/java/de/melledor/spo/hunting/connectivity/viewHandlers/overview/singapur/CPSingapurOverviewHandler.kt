/*
 * Joins the base overview, recording-features and Wi-Fi connection handler contracts and adds
 * three no-argument calls: showing Wi-Fi settings and opening or closing details.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPWifiConnectionHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

interface CPSingapurOverviewHandler : CPBaseOverviewHandler, ICPRecordingFeaturesHandler, ICPWifiConnectionHandler {

    fun showWifiSettings()

    fun openDetails()
    fun closeDetails()

}
