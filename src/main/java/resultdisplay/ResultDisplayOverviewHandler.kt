/*
 * Maps a fixed integer mode to one reaction to an event of the result display overview fragment.
 * Mode 0 treats the value as a result display user cell, asks a question through a dialog and
 * saves that cell's configuration model as JSON in the fragment's arguments under a fixed key.
 * Mode 2 casts the value the same way and opens the cell result editor via the navigator, and
 * modes 1 and 3 to 6 only go back. Every other mode executes the view model's initCommand before
 * going back. Aside from dialog and navigation, the fragment's arguments Bundle is the only state
 * it touches.
 */
package resultdisplay

import android.os.Bundle

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayOverviewFragment
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/** Handles events of a [CPVictoryResultDisplayOverviewFragment]; [mode] selects the action. */
class ResultDisplayOverviewHandler(
    val fragment: CPVictoryResultDisplayOverviewFragment,
    val mode: Int
) : EventHandler<Any?> {
    /**
     * Only modes 0 and 2 read value; both throw on a null value or a type other than
     * CPResultDisplayUserCellViewModel.
     */
    override fun handle(value: Any?) {
        when(mode) {

            0 -> {
                // request deletion
                val model = value as CPResultDisplayUserCellViewModel
                // Attaching the dialog to childFragmentManager scopes it to this fragment; the tag
                // is the dialog's class name.
                val dialog = QuestionDialogFragment.newInstance(10067L, QuestionDataModel(R.string.result_display_sync_question_title, R.string.result_display_sync_question_message, R.string.result_display_sync_question_subtitle, R.string.result_display_sync_question_button), false)
                dialog.show(fragment.childFragmentManager, dialog.getClassName())
                // store model for delete command
                fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString("CPResultDisplayFragment.data.remove.configuration", GsonFactory.gson.toJson(model.model, VictoryUserConfigurationsModel::class.java)) }
            }

            // Modes 1 and 3 to 6 do nothing but goBack.
            1 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            2 -> {
                with(fragment.navigator) {
                    // open result display cell editor
                    val model = value as CPResultDisplayUserCellViewModel
                    openCellResultConfig(model)
                }
            }

            3 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            4 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            5 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            6 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            else -> {
                // Reached for any mode below 0 or above 6; initCommand is issued first, then
                // goBack is called.
                with(fragment.viewModel) {
                    initCommand.executeCommand()
                }
                with(fragment.navigator) {
                    goBack()
                }
            }

        }
    }
}
