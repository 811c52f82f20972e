/*
 * Sends the display settings info request to the root navigator's showError with a raw resource
 * id; this class shows nothing itself.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiDisplaySettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import javax.inject.Inject


class CPDelhiDisplaySettingsNavigator @Inject constructor(
    private val root: ICPOverviewDelhiRootNavigator,
    fragment: CPDelhiDisplaySettingsFragment
) : ICPDelhiDisplaySettingsNavigator {
    override fun showDisplayDialog() {
        root.showError(R.raw.cp_delhi_display_settings_info)
    }
}
