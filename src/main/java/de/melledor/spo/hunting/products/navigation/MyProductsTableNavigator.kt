/*
 * Turns table-screen events into dialogs shown on the table fragment's child fragment manager.
 * Closing the table and opening filter options are passed on to the root navigator. That navigator
 * pushes the create flow or the filter screen onto the root's back stack.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dialogs.RegisterReminderDialogFragment
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.databinding.addQuestionDialog
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class MyProductsTableNavigator(
        val tableFragment: MPTableFragment,
        val rootNavigator: IMyProductsRootNavigator
    ) : IMyProductsTableNavigator {

    /**
     * Each dialog is shown on the table's child fragment manager, so it belongs to the table
     * fragment.
     */
    override fun openReminder(model: RegisterReminderModel) {
        RegisterReminderDialogFragment.newInstance(model)
            .show(tableFragment.childFragmentManager, RegisterReminderDialogFragment.TAG)
    }

    override fun openDeleteConfirmation() {
        tableFragment.apply {
            if (isAdded) {
                val fragmentManager = tableFragment.childFragmentManager
                fragmentManager.beginTransaction().run {
                    // Only string resources are passed; the question dialog resolves them, with
                    // default_no as the button text.
                    val questionModel = QuestionDataModel(
                        titleRes = R.string.tooltip_mp_filter_title,
                        messageRes = R.string.tooltip_mp_filter_text,
                        imageSubtitleRes = R.string.tooltip_mp_filter_pos,
                        buttonTextRes = R.string.default_no
                    )


                    // The open transaction and the new question dialog are both handed to
                    // addQuestionDialog; this method never commits the transaction itself.
                    QuestionDialogFragment.addQuestionDialog(
                        this,
                        QuestionDialogFragment.newInstance(
                            1324L, questionModel, false
                        )
                    )
                }
            }
        }
    }

    override fun openAddProduct() {
        RatingDialogFragment().run {
            // A new rating dialog is created on each call and shown under its TAG.
            show(tableFragment.childFragmentManager, RatingDialogFragment.TAG)
        }
    }

    override fun closeTable() {
        // Leaves the table by having the root navigator push the create root fragment onto the
        // back stack.
        rootNavigator.showCategories()
    }

    /**
     * The root navigator pushes the filter fragment, so back returns to the table.
     */
    override fun openFilterOptions() = rootNavigator.showSettings()
}
