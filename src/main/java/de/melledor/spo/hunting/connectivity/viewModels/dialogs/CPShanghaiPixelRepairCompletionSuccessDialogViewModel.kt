/*
 * Holds a single action command whose body only wraps Unit with toDeferred and does no other work.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class CPShanghaiPixelRepairCompletionSuccessDialogViewModel {
    val action: PromiseCommand<Unit, Unit> = PromiseCommand {
        toDeferred(Unit)
    }
}
