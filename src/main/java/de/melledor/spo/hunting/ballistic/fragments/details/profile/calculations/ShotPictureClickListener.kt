/*
 * Opens the shot picture editor for a BallisticShotPicturesFragment when a view is clicked. Where
 * the landscape resource flag is true, the editor is shown inside the fragment. Otherwise a new
 * BallisticEditShotPictureFragment is pushed onto the back stack through profileCallback, and
 * nothing happens if that callback is null. Both mode branches take these same steps.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

class ShotPictureClickListener(
	val fragment: BallisticShotPicturesFragment,
	val mode: Int
) : View.OnClickListener {

	override fun onClick(v: View) {
		when (mode) {
			0 -> {
				// The flag is read from resources at click time, so it follows the configuration
				// that is current at that moment.
				if (fragment.resources.getBoolean(R.bool.landscape)) {
					fragment.showShotPictureEditor()
				} else {
					fragment.profileCallback?.navigateToFragment(
						BallisticEditShotPictureFragment(),
						BaseRootFragment.TransactionOptions.AddToBackStack
					)
				}
			}

			else -> {
				if (fragment.resources.getBoolean(R.bool.landscape)) {
					fragment.showShotPictureEditor()
				} else {
					fragment.profileCallback?.navigateToFragment(
						BallisticEditShotPictureFragment(),
						BaseRootFragment.TransactionOptions.AddToBackStack
					)
				}
			}
		}
	}
}
