/*
 * Reports whether a cards mode is supported, which is true only for Locked. Answering true also
 * pops the parent fragment's child back stack at once and tells the host activity, if it is a
 * NestedFragmentHandler, that nesting is off.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler

internal class CPCardsNavigator(
    private val fragment: CPCardsFragment,
) : ICPCardsNavigator {

    override fun isModeSupported(mode: ConnectedProductCardsMode): Boolean {
        // also returns the comparison unchanged, so the side effects never alter the answer. If
        // there is no parent fragment, both calls are skipped by the safe calls.
        return (mode == ConnectedProductCardsMode.Locked).also { isLocked ->
            if (isLocked) {
                // Locked mode also resets the nested fragment state of the host activity
                fragment.parentFragment?.childFragmentManager?.popBackStackImmediate()
                (fragment.parentFragment?.activity as? NestedFragmentHandler)?.onNestedChanged(false)
            }
        }
    }
}
