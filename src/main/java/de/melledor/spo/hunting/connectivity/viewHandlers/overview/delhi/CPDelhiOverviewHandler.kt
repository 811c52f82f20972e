package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler
import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

/**
 * Handler to listen actions of the overview.
 */
interface CPDelhiOverviewHandler : CPBaseOverviewHandler, ICPSettingsHandler,
    CPDelhiConnectingHandler,
    ICPRecordingFeaturesHandler {

    /**
     * Called when a profile is selected.
     */
    fun onProfileSelected()

    /**
     * Distinct from onProfileSelected; this reports a click on the profiles list itself.
     */
    fun onProfilesListClicked()

    /**
     * Reports a click on profile settings, kept apart from selecting a profile.
     */
    fun onProfileSettingsClicked()
}
