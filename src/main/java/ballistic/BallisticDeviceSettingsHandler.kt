/*
 * Turns one fixed integer mode into one reaction to a settings fragment event, so each mode needs
 * its own handler instance. Mode 0 reads the event value as a ballistic user cell, shows a
 * question dialog on the fragment and writes the cell's model as JSON into the fragment's
 * arguments under a fixed key. Every other mode, negative ones included, only calls goBack on the
 * fragment's navigator. The handler keeps no state; the arguments Bundle is the only thing it
 * changes.
 */
package ballistic

import android.os.Bundle

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/** Handles events of a [CPVictoryBallisticDeviceSettingsFragment]; [mode] selects the action. */
class BallisticDeviceSettingsHandler(
    val fragment: CPVictoryBallisticDeviceSettingsFragment,
    val mode: Int
) : EventHandler<Any?> {
    /**
     * The value is read only in mode 0; the other branches ignore it, so null is harmless there.
     */
    override fun handle(value: Any?) {
        when(mode) {

            0 -> {
                // request deletion
                val model = value as CPBallisticsUserCellViewModel
                // The cast above throws if value is null or of another type. Showing the dialog on
                // childFragmentManager ties it to this fragment, and its class name serves as the
                // tag.
                val dialog = QuestionDialogFragment.newInstance(10053L, QuestionDataModel(R.string.ballistic_sync_question_title, R.string.ballistic_sync_question_message, R.string.ballistic_sync_question_subtitle, R.string.ballistic_sync_question_button), false)
                dialog.show(fragment.childFragmentManager, dialog.getClassName())
                // store model for delete command
                fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString("CPBallisticFragment.data.remove.ballistic", GsonFactory.gson.toJson(model.model, VictoryBallisticUserModel::class.java)) }
            }

            // Modes 1, 2 and 3 and the else branch behave identically.
            1 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            2 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            3 -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

            else -> {
                with(fragment.navigator) {
                    goBack()
                }
            }

        }
    }
}
