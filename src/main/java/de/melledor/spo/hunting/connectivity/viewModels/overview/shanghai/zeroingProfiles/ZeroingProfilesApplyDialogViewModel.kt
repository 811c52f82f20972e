/*
 * Dialog state holding the bound name text, empty at start, and apply, edit and cancel commands
 * whose bodies each only return Unit.toDeferred().
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class ZeroingProfilesApplyDialogViewModel {

    val name = ObservableField<String>("")
    val applyCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }
    val editCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }
    val cancelCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }

}
