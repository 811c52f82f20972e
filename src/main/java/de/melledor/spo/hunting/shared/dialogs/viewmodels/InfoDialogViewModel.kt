/*
 * Holds the observable state of a one-button information dialog for data binding: title, message,
 * button label and visibility, an optional icon resource and the command the button runs.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class InfoDialogViewModel {
    val title = ObservableField("")

    val message = ObservableField("")

    val buttonText = ObservableField("")

    val buttonVisibility = ObservableInt()

    /**
     * No initial value is given, so the field holds null until an icon resource is set.
     */
    val iconResId = ObservableField<Int>()

    /** The names the dialog bindings read buttonText, buttonVisibility, iconResId and message under. */
    @JvmField val subtitle = buttonText
    @JvmField val actionText = buttonVisibility
    @JvmField val count = buttonVisibility
    @JvmField val icon = iconResId
    @JvmField val hint = message

    /**
     * The command's body only passes Unit to toDeferred.
     */
    val action = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
