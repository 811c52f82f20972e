/*
 * Sharing navigator for a ballistic profile, built on SharingBaseNavigator, which supplies
 * fragmentRef. On success it shows a short confirmation snackbar and passes the shared profile to
 * the parent fragment if that parent implements IProfileDetailsCallback. goBack reports a network
 * error in an info dialog.
 */
package de.melledor.spo.hunting.ballistic.navigation

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.navigators.SharingBaseNavigator

class BallisticProfileSharingNavigator(
    fragment : BallisticProfileSharingFragment,
) : SharingBaseNavigator<IBallisticProfileModel>(fragment),
    IBallisticProfileSharingNavigator {

    override fun navigateToEntry(model : IBallisticProfileModel) {
        // run makes this the profile, which is what onProfileUpdated receives; if the fragment
        // reference is cleared, nothing happens.
        model.run {
            fragmentRef.get()?.let { fragment ->
                Snackbar.make(
                    fragment.binding.constraintLayout,
                    R.string.sharing_common_response_success,
                    Snackbar.LENGTH_SHORT
                ).show()
                (fragment.parentFragment as? IProfileDetailsCallback)?.onProfileUpdated(this)
            }
        }
    }

    override fun goBack() {
        fragmentRef.get()?.let { fragment ->
            val msg = fragment.getString(R.string.sharing_ballistic_profile_network_error)
            val data = MessageDataModel(message = msg)
            val dialog = AlternativeInfoDialogFragment.newInstance(data)
            // The dialog is tagged with InfoDialogFragment's class name, not the alternative
            // dialog's, and shown from the child fragment manager.
            dialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName())
        }
    }
}
