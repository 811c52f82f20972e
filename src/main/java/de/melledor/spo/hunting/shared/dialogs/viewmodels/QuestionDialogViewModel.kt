/*
 * Holds the observable state of a two-choice question dialog: title, message, string resource IDs
 * for the accept and dismiss labels, and a command for each choice.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class QuestionDialogViewModel {
    val title = ObservableField("")

    val message = ObservableField("")

    /**
     * Both label resource IDs are 0 until they are set.
     */
    val acceptTextResId = ObservableInt()

    val dismissTextResId = ObservableInt()

    val acceptCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }

    val dismissCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
