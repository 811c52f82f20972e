/*
 * Holds the observable state of a loading dialog for data binding: title, message, subtitle,
 * integer progress, whether progress is shown, whether the dialog can be dismissed, and a dismiss
 * command. The class is open, so subclasses can add to it.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

open class LoaderDialogViewModel {
    val title = ObservableField("")

    val progress = ObservableInt()

    val message = ObservableField("")

    val subtitle = ObservableField("")

    /**
     * Progress starts shown and the dialog starts non-dismissable.
     */
    val progressVisible = ObservableBoolean(true)

    val dismissable = ObservableBoolean(false)

    /** The names the dialog binding reads subtitle, dismissable and progressVisible under. */
    @JvmField val hint = subtitle
    /**
     * Each of these names points to the same observable object as its source field, so a write
     * under either name is seen under both.
     */
    @JvmField val iconVisible = dismissable
    @JvmField val counterVisible = progressVisible

    val dismissCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
