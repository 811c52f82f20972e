package de.melledor.spo.hunting.products.fragments

import androidx.fragment.app.FragmentManager
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler

class MPRootBackStackListener(private val rootFragment: MPRootFragment)
	: FragmentManager.OnBackStackChangedListener {
	override fun onBackStackChanged() {
		var parent = rootFragment.parentFragment
		while (true) {
			// Find the closest parent that can handle nested changes.
			// Without one, fall back to the activity and then to the application.
			when (parent) {
				// If neither the activity nor the application implements the handler, nobody is
				// notified.
				null -> {
					(rootFragment.activity as? NestedFragmentHandler
						?: rootFragment.activity?.application as? NestedFragmentHandler)
						?.onNestedChanged(rootFragment.childFragmentManager.backStackEntryCount > 0)
					return
				}
				is NestedFragmentHandler -> {
					// Passes true while the root's child back stack holds at least one entry.
					parent.onNestedChanged(rootFragment.childFragmentManager.backStackEntryCount > 0)
					return
				}
				else -> parent = parent.parentFragment
			}
		}
	}
}
