/*
 * Holds the observable title, message, button texts, selected index and accept and dismiss
 * commands for a question dialog.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class ImageTextQuestionDialogViewModel {
    val title = ObservableField("")

    val message = ObservableField("")

    val positiveText = ObservableField("")

    val negativeText = ObservableField("")

    /**
     * Starts at -1, below any list index, so no choice is selected at first.
     */
    val selectedIndex = ObservableInt(-1)

    /**
     * Both commands just complete with Unit.
     */
    val acceptCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }

    val dismissCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
