/*
 * Extends the base overview and settings handler contracts with six no-argument calls: connecting,
 * opening and closing details, and saving, resetting or reporting changed settings.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPSettingsHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler

interface CPShanghaiOverviewHandler : CPBaseOverviewHandler, ICPSettingsHandler {

    fun onConnecting()

    fun openDetails()
    fun closeDetails()

    fun saveSettings()

    fun resetOverviewSettings()

    fun onSettingsChanged()

}
