/*
 * Maps a click to one view-model call on the product-settings fragment. The call is picked by the
 * action number fixed when the listener is built, so one class serves every button.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings

import android.view.View
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile
import de.melledor.spo.hunting.core.extensions.getBooleanValue

class ProductSettingsClickListener constructor(
    private val fragment: CPTokioProductSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * The fragment's view model is looked up on each click rather than stored, so it only has to
     * exist by the time the user clicks.
     */
    override fun onClick(view: View) {
        // Actions 0 to 3 select zeroing profiles 1 to 4. Any other action repairs the selected
        // pixel.
        when (action) {
            0 -> {
                fragment.viewModel.setSelectedProfile(TokioZeroingProfile.PROFILE_1.id)
            }

            1 -> {
                fragment.viewModel.setSelectedProfile(TokioZeroingProfile.PROFILE_2.id)
            }

            2 -> {
                fragment.viewModel.setSelectedProfile(TokioZeroingProfile.PROFILE_3.id)
            }

            3 -> {
                fragment.viewModel.setSelectedProfile(TokioZeroingProfile.PROFILE_4.id)
            }

            else -> {
                // Without a selected pixel the click does nothing.
                if (fragment.viewModel.pixelSelected.getBooleanValue())
                    // Runs the command with Unit, so no pixel data is passed from here.
                    fragment.viewModel.repairPixelCommand.execute(Unit)
            }
        }
    }
}
