/*
 * Provides one dialog command for a failed pixel repair, which resolves at once with Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class CPShanghaiPixelRepairCompletionFailDialogViewModel {

    val action = PromiseCommand<Unit, Unit> {
        toDeferred(Unit)
    }
}
