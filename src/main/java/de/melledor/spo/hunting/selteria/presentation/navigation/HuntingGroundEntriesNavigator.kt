/*
 * Handles navigation from the hunting-ground entries list and passes map, close, back, detail and
 * edit requests to the feature's root navigator. Only setRefreshing uses the entries fragment,
 * which is held through a weak reference. It shows dialogs in that fragment's child fragment
 * manager: a transfer dialog when refreshing starts and a yes/no attention question when it stops.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import java.lang.ref.WeakReference

/**
 * Navigator for moving inside the Entries section of HuntingGround.
 *
 * @param rootNavigator Navigator of the whole feature.
 */
class HuntingGroundEntriesNavigator(
    val rootNavigator: ISelteRiaNavigator,
    fragment: HuntingGroundEntriesFragment
) : IHuntingGroundEntriesNavigator {

    /**
     * Reference to the [HuntingGroundEntriesFragment].
     */
    val fragmentRef = WeakReference(fragment)

    override fun openMap() {
        rootNavigator.openMap()
    }

    override fun close() {
        rootNavigator.close()
    }

    override fun goBack() {
        rootNavigator.navigateBack()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // If the fragment has already been garbage-collected, no dialog is shown.
        val fragment = fragmentRef.get() ?: return

        if (refreshing) {
            HuntingGroundTransferDialog().show(fragment.childFragmentManager, HuntingGroundTransferDialog.getClassName())
        } else {
            // The question dialog uses the attention title and the are-you-sure text with yes and
            // no buttons. It is shown through a freshly begun transaction and tagged with its
            // class name.
            if (fragment.isAdded) {
                with(fragment.childFragmentManager) {
                    val transaction = beginTransaction()

                    val questionData = QuestionDataModel(
                        R.string.dialog_attention_title,
                        R.string.dialog_are_you_sure,
                        R.string.yes,
                        R.string.no
                    )
                    QuestionDialogFragment.newInstance(
                        134L,
                        questionData,
                        false
                    ).show(transaction, QuestionDialogFragment.getClassName())
                }

            }
        }
    }

    /**
     * Details always open with false as the second argument of openHuntingGround.
     */
    override fun openDetails(model: HuntingGroundModel) {
        rootNavigator.openHuntingGround(model, false)
    }

    override fun openEdit(model: HuntingGroundModel) {
        rootNavigator.openInfoEdit(model)
    }

}
