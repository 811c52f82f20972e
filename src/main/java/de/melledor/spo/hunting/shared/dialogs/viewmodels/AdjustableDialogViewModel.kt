/*
 * Holds the observable texts, progress, enabled state and two commands that a data-bound dialog
 * reads. The class is open, so subclasses can add fields.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

open class AdjustableDialogViewModel {

    val title = ObservableField("")

    val progress = ObservableInt()

    val message = ObservableField("")

    /**
     * items is a plain list, so changing it notifies no binding.
     */
    val items = ArrayList<String>()

    val positiveText = ObservableField("")

    val negativeText = ObservableField("")

    val enabled = ObservableBoolean(false)

    /** The names the dialog bindings read progress (the icon) and enabled under. */
    @JvmField val icon = progress
    /**
     * These are the same objects, not copies, so setting progress also changes icon and iconResId.
     */
    @JvmField val iconResId = progress
    @JvmField val alternativeConfirm = enabled

    /**
     * Both commands just complete with Unit.
     */
    val acceptCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }

    val dismissCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
