package app.settings

import android.view.View
import de.melledor.spo.hunting.settings.fragments.SettingsFragment

class SettingsLinkClickListener(val fragment: SettingsFragment,
                                val kind: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {

        // kind 0 opens the EULA link, and any other value opens the data privacy notice link.
        when (kind) {
            0 -> {
                val navigator = fragment.navigator
                // R.string.eula_url
                val link = fragment.resources.getString(2132019336)
                // requireContext throws IllegalStateException when the fragment is not attached.
                navigator.openUrl(fragment.requireContext(), link)
            }
            else -> {
                val navigator = fragment.navigator
                // R.string.data_privacy_notice_url
                val link = fragment.resources.getString(2132019065)
                navigator.openUrl(fragment.requireContext(), link)
            }
        }
    }
}
