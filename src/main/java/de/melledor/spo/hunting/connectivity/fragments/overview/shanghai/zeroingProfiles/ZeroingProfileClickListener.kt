/*
 * Turns a click on one view of the Shanghai zeroing profiles screen into a fragment or navigator
 * action, chosen by the fixed index given at construction. Indices 0 to 3 select one of the four
 * profiles by id. Indices 4, 5 and 7 open the instructions, the failed alert and the rename
 * dialog. Index 6 shows the profile list in demo mode and the create screen otherwise. Any other
 * index reads the backup resource and shows the profile list in demo mode, or otherwise a profile
 * error carrying the backup's modified date.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import android.view.View
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ShanghaiZeroingProfile
import de.melledor.spo.hunting.core.extensions.getFieldValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ZeroingProfileClickListener(val fragment: CPShanghaiZeroingProfilesFragment,
                                  val index: Int) : View.OnClickListener {
    @ExperimentalUnsignedTypes
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.selectProfile(ShanghaiZeroingProfile.PROFILE_1.id)
            }
            1 -> {
                fragment.selectProfile(ShanghaiZeroingProfile.PROFILE_2.id)
            }
            2 -> {
                fragment.selectProfile(ShanghaiZeroingProfile.PROFILE_3.id)
            }
            3 -> {
                fragment.selectProfile(ShanghaiZeroingProfile.PROFILE_4.id)
            }
            4 -> {
                fragment.navigator.showInstructions()
            }
            5 -> {
                fragment.navigator.showFailedAlert()
            }
            6 -> {
                if (fragment.viewModel.isDemoMode) {
                    fragment.navigator.showProfileList()
                } else {
                    fragment.navigator.showCreateProfile()
                }
            }
            7 -> {
                fragment.navigator.showRenameDialog()
            }
            else -> {
                // Nothing happens when the backup resource or its data is null, so a click before
                // the backup has loaded is ignored.
                val resource = fragment.viewModel.backupResource.getFieldValue()
                if (resource != null) {
                    val profileModel = resource.data
                    if (profileModel != null) {
                        // the modified timestamp is given in seconds
                        val millis = profileModel.modified
                        // TimeUnit turns the seconds into milliseconds, so 90 becomes 90000. The
                        // pattern then gives a day.month.four-digit-year string in the device's
                        // default time zone.
                        val dateTime = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(millis)))
                        // In demo mode the profile list is shown instead of the error, even when
                        // backup data exists.
                        if (fragment.viewModel.isDemoMode) {
                            fragment.navigator.showProfileList()
                        } else {
                            fragment.navigator.showProfileError(dateTime)
                        }
                    }
                }
            }
        }
    }

}
