/*
 * Joins the base overview, recording-features and Wi-Fi connection handler contracts and adds four
 * no-argument calls for zeroing profiles, opening or closing details, and refreshing the overview.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPWifiConnectionHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

interface CPTokioOverviewHandler : CPBaseOverviewHandler, ICPRecordingFeaturesHandler, ICPWifiConnectionHandler {

    fun showZeroingProfiles()

    fun openDetails()
    fun closeDetails()

    fun refreshOverview()
}
