/*
 * Opens one of two links from the settings screen: kind 0 opens the imprint URL and any other
 * value the data privacy URL, both read from string resources and handed to the fragment's
 * navigator.
 */
package app.settings

import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.settings.fragments.SettingsFragment

class SettingsLinkClickListener(val fragment: SettingsFragment,
                                val kind: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {

        when (kind) {
            0 -> {
                val navigator = fragment.navigator
                // R.string.eula_url
                val link = fragment.resources.getString(R.string.settings_imprint_url)
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                navigator.openUrl(fragment.requireContext(), link)
            }
            else -> {
                val navigator = fragment.navigator
                // R.string.data_privacy_notice_url
                val link = fragment.resources.getString(R.string.settings_data_privacy_url)
                navigator.openUrl(fragment.requireContext(), link)
            }
        }
    }
}
