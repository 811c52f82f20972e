/*
 * Tells the nearest NestedFragmentHandler whether the root fragment's child back stack has
 * entries, each time that stack changes.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler

class BackStackChangedListener(private val fragment: SelteRiaRootFragment) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        var pFragment: Any? = fragment.parentFragment
        // Walks up the parent fragments until one implements the handler interface; passing the
        // topmost fragment leaves pFragment null.
        while (pFragment != null) {
            if (pFragment is NestedFragmentHandler) {
                break
            } else {
                val par = (pFragment as Fragment).parentFragment
                pFragment = par
            }
        }
        // With no handler among the ancestors, the activity is tried and then its application; if
        // neither implements the interface, no callback is made.
        if (pFragment == null) {
            pFragment = fragment.activity as? NestedFragmentHandler
            if (pFragment == null) {
                pFragment = fragment.activity?.application as? NestedFragmentHandler
            }
        }
        (pFragment as? NestedFragmentHandler)?.onNestedChanged(fragment.childFragmentManager.backStackEntryCount > 0)
    }
}
