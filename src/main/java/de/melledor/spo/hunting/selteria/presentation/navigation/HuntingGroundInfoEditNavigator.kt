/*
 * Handles navigation for the hunting-ground info edit screen. openPoiEdit asks a question in a
 * dialog inside the weakly held fragment, and goBack hands off to the hosting activity's back
 * handling. The remaining calls forward their arguments to the shared root navigator.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import java.lang.ref.WeakReference

class HuntingGroundInfoEditNavigator(fragment: HuntingGroundInfoEditFragment, private val rootNavigator: ISelteRiaNavigator) : IHuntingGroundInfoEditNavigator {
    /**
     * Held weakly like the other fragment-bound navigators, so openPoiEdit and goBack quietly do
     * nothing once the fragment is gone.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun openPoiEdit() {
        fragmentRef.get()?.takeIf { it.isAdded }?.let {
            it.childFragmentManager.beginTransaction().apply {
                // The dialog text and both button labels are passed as string resource ids, not
                // resolved strings. This makes the model independent of whether a context is
                // available here.
                val model = QuestionDataModel(
                        R.string.hunting_grounds_map_create_area_exit_confirmation_title,
                        R.string.hunting_grounds_map_create_area_exit_confirmation_message,
                        R.string.hunting_grounds_info_exit_left_button,
                        R.string.hunting_grounds_info_exit_right_button
                )
                // The 16L and false go to QuestionDialogFragment.newInstance as they are. Note
                // that the tag is taken from InfoDialogFragment's companion rather than from the
                // dialog being added.
                add(QuestionDialogFragment.newInstance(16L, model, false), InfoDialogFragment.Companion.getClassName())
            }.commit()
        }
    }

    override fun goBack() {
        // The safe calls make this a no-op when the fragment has been collected or is detached,
        // since its activity is then null.
        fragmentRef.get()?.activity?.onBackPressed()
    }

    override fun openMembers() {
        rootNavigator.openMap()
    }

    override fun openDetails(newModel: HuntingGroundModel, editMode: Boolean) {
        rootNavigator.openHuntingGroundEdit(newModel, editMode)
    }

    override fun openShare(groundModel: HuntingGroundModel) {
        rootNavigator.openInfoEdit(groundModel)
    }

}
