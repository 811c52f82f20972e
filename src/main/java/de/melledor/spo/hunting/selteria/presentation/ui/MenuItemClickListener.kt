/*
 * Handles menu item clicks, with kind choosing the action. Kind 0 runs the POI edit save command,
 * 1 asks for confirmation before deleting POIs, and any other kind applies the map filter. Every
 * branch returns true, so the click counts as consumed.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.view.MenuItem
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class MenuItemClickListener(private val fragment: BaseFragment, private val kind: Int) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> {
                val fragment1 = fragment as HuntingGroundPoiEditFragment
                fragment1.run {
                    viewModel.saveCommand.executeCommand()
                }
                return true
            }
            1 -> {
                val fragment1 = fragment as HuntingGroundPoiEditFragment
                // The dialog is only shown while the fragment is attached, because the transaction
                // needs its child fragment manager; the click is consumed either way.
                if (fragment1.isAdded) {
                    val transaction = fragment1.childFragmentManager.beginTransaction()
                    val data = QuestionDataModel(
                        title = R.string.deletingPois,
                        desc = R.string.deletingPoiQuestion,
                        btnYes = R.string.deleteYes,
                        btnNo = R.string.deleteNo
                    )
                    // Adds the question dialog to the child fragment manager with the deletion
                    // title, question and yes/no labels, using the fixed id given to newInstance.
                    QuestionDialogFragment.addQuestionDialog(
                        transaction,
                        QuestionDialogFragment.newInstance(1345345L, data, false)
                    )
                }
                return true
            }
            else -> {
                val fragment1 = fragment as HuntingGroundMapFilterFragment
                fragment1.viewModel.applyFilterCommand.executeCommand()
                return true
            }
        }
    }
}
