/*
 * Combines the base overview, connecting and recording-features handler contracts into one
 * interface and adds two no-argument calls, openDetails and closeDetails.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

interface CPSentosaOverviewHandler : CPBaseOverviewHandler, CPSentosaConnectingHandler, ICPRecordingFeaturesHandler {

    fun openDetails()
    fun closeDetails()

}
