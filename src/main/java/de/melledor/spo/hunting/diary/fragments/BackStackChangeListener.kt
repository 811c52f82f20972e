/*
 * Each time the diary main fragment's child back stack changes, it tells the nearest
 * NestedFragmentHandler whether that stack still holds any entries. It searches up the parent
 * fragments first, then tries the activity, then the application. If none of them implements the
 * interface, nothing is notified.
 */
package de.melledor.spo.hunting.diary.fragments

import androidx.fragment.app.FragmentManager

import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler

class BackStackChangeListener(
    private val fragment: DiaryMainFragment
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Nearest parent fragment handling nested navigation, else the activity, else the application
        var parent = fragment.parentFragment
        // The walk stops at the first ancestor that is a handler, or at null once the top of the
        // fragment tree is passed.
        while (parent != null && parent !is NestedFragmentHandler) {
            parent = parent.parentFragment
        }

        ((parent as? NestedFragmentHandler)
            ?: fragment.activity as? NestedFragmentHandler
            ?: fragment.activity?.application as? NestedFragmentHandler)
            ?.onNestedChanged(fragment.childFragmentManager.getBackStackEntryCount() > 0)
    }
}
