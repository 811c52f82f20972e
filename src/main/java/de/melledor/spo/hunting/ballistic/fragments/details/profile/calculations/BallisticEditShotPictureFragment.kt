/*
 * Reuses the add-photo screen to edit the shot pictures of the profile supplied by the nearest
 * IProfileDetailsCallback. On first creation the current profile goes into the view model's
 * profile command. On leaving, the edited profile is handed back to that callback for an
 * asynchronous save, and on phones the fragment then pops itself.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticAddPhotoFragment
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.main.activities.MainActivity

class BallisticEditShotPictureFragment : BallisticAddPhotoFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after a state restore the profile command is not executed
        // again.
        if (savedInstanceState == null) {
            val model = profileCallback?.currentProfile
            if (model != null) {
                viewModel.profileCommand.execute(model)
            }
        }
    }

    val profileCallback: IProfileDetailsCallback?
        get() {
            var parent: Fragment? = parentFragment
            // Walks up the parent chain until a fragment implements the callback, then falls back
            // to the activity and finally to the application.
            while (parent != null && parent !is IProfileDetailsCallback) {
                parent = parent.parentFragment
            }

            return when {
                parent is IProfileDetailsCallback -> parent
                activity is IProfileDetailsCallback -> activity!! as IProfileDetailsCallback
                else -> activity?.application as? IProfileDetailsCallback
            }
        }

    override fun goBackToMain() {
        hideKeyboard()
        profileCallback?.saveProfileAsync(viewModel.profile.get(), false)

        // On tablets the fragment stays in place; elsewhere the activity's back handling closes
        // it.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            (activity as MainActivity).onBackPressed()
        }
    }

    companion object {

        fun newInstance(): BallisticEditShotPictureFragment = BallisticEditShotPictureFragment()
    }
}
