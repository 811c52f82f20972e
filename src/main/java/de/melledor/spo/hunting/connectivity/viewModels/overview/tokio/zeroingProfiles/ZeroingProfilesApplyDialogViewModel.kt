/*
 * Holds the message text and three commands for the apply-profiles dialog. Each command resolves
 * immediately with Unit and does no other work, so callers can only react to the command
 * completing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class ZeroingProfilesApplyDialogViewModel {
    
    val message = ObservableField("")
    
    val applyCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }
    val editCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }
    val cancelCommand = PromiseCommand<Unit, Unit> { Unit.toDeferred() }
    
}
