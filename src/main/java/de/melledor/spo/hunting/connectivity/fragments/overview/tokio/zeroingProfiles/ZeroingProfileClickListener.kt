/*
 * Maps a tapped row to an action: indices 1 to 3 select profiles 1 to 3, index 0 opens the backup
 * entry, and any other index selects profile 4. For the backup, the view model's enabled flag
 * shows a demo notice; otherwise the backup's date is shown.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import android.view.View
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile
import de.melledor.spo.hunting.core.extensions.getFieldValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ZeroingProfileClickListener(
        private val fragment: CPTokioZeroingProfilesFragment,
        private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            1 -> fragment.selectProfile(TokioZeroingProfile.PROFILE_1.id)
            2 -> fragment.selectProfile(TokioZeroingProfile.PROFILE_2.id)
            3 -> fragment.selectProfile(TokioZeroingProfile.PROFILE_3.id)
            0 -> {
                // With no backup data loaded, the tap does nothing.
                val data = fragment.viewModel.backupProfiles.getFieldValue()?.data ?: return
                val dateOfBackup = SimpleDateFormat(
                        "dd.MM.yyyy", Locale.getDefault()
                ).format(Date(TimeUnit.SECONDS.toMillis(data.modified.toLong())))
                if (fragment.viewModel.isEnabled) {
                    fragment.navigator.showDemoNotice()
                } else {
                    fragment.navigator.showProfileName(dateOfBackup)
                }
            }
            else -> fragment.selectProfile(TokioZeroingProfile.PROFILE_4.id)
        }
    }
}
