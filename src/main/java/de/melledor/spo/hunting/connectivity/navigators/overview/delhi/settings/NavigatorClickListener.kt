/*
 * Dialog click listener whose kind decides how target is read. Kinds 0 and 1 cast target to the
 * general or profile settings navigator. They map the clicked position to a recording mode through
 * DelhiRecordingMode.getInstance, set it on that navigator's fragment view model and dismiss the
 * dialog. Any other kind treats target as a PermissionFragment and opens the system location
 * settings without dismissing. A target of the wrong type throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

class NavigatorClickListener constructor(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> with(target as CPDelhiGeneralSettingsNavigator) {
                val recordingMode = DelhiRecordingMode.getInstance(which)

                fragment.viewModel.setRecordingMode(recordingMode)
                dialog.dismiss()
            }

           1 -> with(target as CPDelhiProfileSettingsNavigator) {
                val recordingMode = DelhiRecordingMode.getInstance(which)

                fragment.viewModel.setRecordingMode(recordingMode)
                dialog.dismiss()
            }

            else -> with(target as PermissionFragment<*>) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
