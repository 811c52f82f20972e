/*
 * Holds the observable state of a loading-data dialog for data binding: title, message, subtitle,
 * button label, icon resource and the button's command.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class LoadingDataDialogViewModel {
    val title = ObservableField("")

    val message = ObservableField("")

    val buttonText = ObservableField("")

    val subtitle = ObservableField("")

    /**
     * Starts at -1, not the ObservableInt default of 0.
     */
    val iconResId = ObservableInt(-1)

    val action = PromiseCommand<Unit, Unit> { toDeferred(Unit) }
}
