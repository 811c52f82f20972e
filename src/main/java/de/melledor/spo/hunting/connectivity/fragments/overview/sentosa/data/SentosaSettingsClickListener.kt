/*
 * Handles clicks according to the action code given at construction: 0 runs the unsaved-changes
 * check before leaving, and any other code resets the settings. It holds the fragment and reads
 * its viewModel and navigator on each click, so those fields only need to be set by click time.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data

import android.view.View
import de.melledor.spo.hunting.core.extensions.getFieldValue

class SentosaSettingsClickListener(
    private val fragment: CPSentosaSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // back navigation
            0 -> {
                with(fragment.viewModel) {
                    val ssid = ssidField.getFieldValue()
                    val passphrase = passphraseField.getFieldValue()
                    val isChangingSSID = currentSsid != ssid
                    val hasPassphrase = passphrase?.isNotEmpty() ?: false
                    // This is the same rule as the fragment's home-navigation handler, except that
                    // the changed case shows the second question instead of the first; keep the
                    // two in step.
                    if (!isChangingSSID && (!hasPassphrase || settingsSaved)) {
                        // no changes done; so just leave
                        navigator.navigateBack()
                    } else {
                        //  user might have changed something; show dialog
                        navigator.showSecondQuestion()
                    }
                }
            }

            // reset
            else -> {
                // Any code other than 0 lands here, including unexpected ones.
                fragment.viewModel.resetSettings()
            }
        }
    }

}
