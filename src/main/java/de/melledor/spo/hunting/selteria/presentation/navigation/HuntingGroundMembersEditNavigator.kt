/*
 * Navigation for the members edit screen: two calls forward to the root navigator, and showError
 * turns a failure into an error dialog on the weakly held fragment. Every error gets the same
 * title. Only the message varies, depending on the type of the throwable.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.presentation.exceptions.HuntingGroundOfflineException
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import java.lang.ref.WeakReference

class HuntingGroundMembersEditNavigator(fragment: HuntingGroundMembersEditFragment, private val rootNavigator: ISelteRiaNavigator) : IHuntingGroundMembersEditNavigator {
    /**
     * Typed as a plain Fragment, so only general fragment members are used through this reference.
     */
    private val fragmentRef = WeakReference<Fragment>(fragment)

    override fun goBack() {
        rootNavigator.openEntries()
    }

    override fun close() {
        rootNavigator.openMap()
    }

    override fun showError(error: Throwable) {
        // Errors arriving after the fragment is collected or detached are dropped without a
        // dialog.
        fragmentRef.get()?.takeIf { it.isAdded }?.let { fragment ->
            (if (error is HuntingGroundOfflineException) {
                MessageDataModel(title = fragment.getString(R.string.hunting_grounds_members_edit_error_title), message = fragment.getString(R.string.hunting_ground_error_offline))
            } else {
                MessageDataModel(title = fragment.getString(R.string.hunting_grounds_members_edit_error_title), message = fragment.getString(R.string.common_error_message_default))
            }).also {
                // The dialog shows itself through the child fragment manager instead of an
                // explicit transaction. The tag comes from InfoDialogFragment's companion.
                AlternativeInfoDialogFragment.newInstance(it).show(fragment.childFragmentManager, InfoDialogFragment.Companion.getClassName())
            }
        }
    }
}
