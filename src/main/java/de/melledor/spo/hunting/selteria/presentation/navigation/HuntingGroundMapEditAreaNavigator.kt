/*
 * Backs the screen that edits an existing area's outline. cancelArea adds an info dialog to the
 * weakly held fragment while it is attached. clearArea shows a confirmation dialog built on the
 * fragment's context. goBack and saveArea forward to the root navigator. Unlike its sibling
 * navigators, this class takes the root navigator as its first constructor parameter.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.NeedAtLeastThreePointsInfoDialog
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import java.lang.ref.WeakReference

class HuntingGroundMapEditAreaNavigator(private val rootNavigator: ISelteRiaNavigator, fragment: HuntingGroundMapEditAreaFragment) : IHuntingGroundMapEditAreaNavigator {
    private val fragmentRef = WeakReference(fragment)

    override fun cancelArea() {
        fragmentRef.get()?.takeIf { it.isAdded }?.let {
            it.childFragmentManager.beginTransaction().let { ft ->
                val dialog = NeedAtLeastThreePointsInfoDialog()
                ft.add(dialog, dialog.getClassName())
                ft.commit()
            }
        }
    }

    override fun clearArea() {
        // Only null is checked here, not isAdded. The dialog is created from the fragment's
        // context as it stands at the moment of the call.
        fragmentRef.get()?.let {
            ConfirmationLargeTitleDialog(it.context, true, false).apply {
                setTitle(R.string.hunting_grounds_map_edit_clear_area_title)
                setMessage(R.string.hunting_grounds_map_edit_clear_area_description)
                setIcon(R.drawable.ic_alert)
                // The fragment itself is passed to setButtons along with the two button labels.
                setButtons(R.string.common_yes_button, R.string.common_cancel, it)
                show()
            }
        }
    }

    override fun goBack() {
        rootNavigator.openEntries()
    }

    override fun saveArea() {
        rootNavigator.openMap()
    }

}
