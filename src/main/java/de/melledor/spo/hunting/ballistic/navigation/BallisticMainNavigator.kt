/*
 * Routes the ballistic root fragment's main navigation. Going back switches the main activity to
 * the connectivity entries section. Opening a profile and setting loading each show a new details
 * root fragment inside the root fragment.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.main.activities.MainActivity

class BallisticMainNavigator(private val fragment: BallisticRootFragment) : IBallisticMainNavigator {
    /**
     * Casts the host activity, so this throws if the fragment is detached or hosted by anything
     * other than MainActivity.
     */
    override fun goBack() {
        (fragment.activity as MainActivity).onMainSectionSelected(CPRootFragment.newInstanceWithType(ConnectedProductMode.Entries, null))
    }
    override fun openProfile(data: IBallisticProfileModel, editMode: Boolean) = fragment.showFragment(BallisticDetailsRootFragment.newInstance(editMode, data))
    override fun setLoading(loading: Boolean) = fragment.showFragment(BallisticDetailsRootFragment.newInstance(loading))
}
