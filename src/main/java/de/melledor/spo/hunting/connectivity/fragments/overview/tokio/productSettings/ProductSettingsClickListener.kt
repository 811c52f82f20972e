package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings

import android.view.View
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.shared.extensions.trigger

class ProductSettingsClickListener constructor(
    private val fragment: CPTokioProductSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Actions 0 to 3 select zeroing profiles 1 to 4. Any other action resets all settings, but
        // only while isInRoot is true.
        when (action) {
            0 -> {
                fragment.viewModel.selectProfile(TokioZeroingProfile.PROFILE_1.id)
            }

            1 -> {
                fragment.viewModel.selectProfile(TokioZeroingProfile.PROFILE_2.id)
            }

            2 -> {
                fragment.viewModel.selectProfile(TokioZeroingProfile.PROFILE_3.id)
            }

            3 -> {
                fragment.viewModel.selectProfile(TokioZeroingProfile.PROFILE_4.id)
            }

            else -> {
                // Outside root the reset is ignored, so the click does nothing.
                if (fragment.viewModel.isInRoot.getBooleanValue())
                    fragment.viewModel.resetAll.trigger()
            }
        }
    }
}
