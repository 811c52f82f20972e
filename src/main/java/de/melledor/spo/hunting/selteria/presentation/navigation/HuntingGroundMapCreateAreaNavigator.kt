/*
 * Serves the screen that creates a new hunting-ground area. close adds an info dialog to the
 * weakly held fragment, but only while that fragment is attached. openArea passes the new ground
 * to the root navigator's info screen in add mode.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.NeedAtLeastThreePointsInfoDialog
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode
import java.lang.ref.WeakReference
import javax.inject.Inject

class HuntingGroundMapCreateAreaNavigator @Inject constructor(fragment: HuntingGroundMapCreateAreaFragment, private val rootNavigator: ISelteRiaNavigator) : IHuntingGroundMapCreateAreaNavigator {
    private val fragmentRef = WeakReference(fragment)

    override fun close() {
        fragmentRef.get()?.takeIf { it.isAdded }?.let {
            // The transaction is begun, filled and committed in one block, so nothing is left
            // pending when the fragment is missing.
            it.childFragmentManager.beginTransaction().let { ft ->
                val dialog = NeedAtLeastThreePointsInfoDialog()
                ft.add(dialog, dialog.getClassName())
                ft.commit()
            }
        }
    }

    override fun openArea(huntingGround: HuntingGroundModel) {
        // ADD mode here contrasts with EDIT in the tabs navigator's openEntries. Both reach the
        // same root openInfo call, and only the mode tells the two cases apart.
        rootNavigator.openInfo(huntingGround, HuntingGroundInfoMode.ADD)
    }

}
