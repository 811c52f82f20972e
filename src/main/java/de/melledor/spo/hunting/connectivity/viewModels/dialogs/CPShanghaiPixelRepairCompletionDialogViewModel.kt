/*
 * Provides two dialog commands for finishing a pixel repair, completion and cancel, each resolving
 * at once with Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class CPShanghaiPixelRepairCompletionDialogViewModel {

    val completeRepairAction = PromiseCommand<Unit, Unit> {
        toDeferred(Unit)
    }

    val cancelAction = PromiseCommand<Unit, Unit> {
        toDeferred(Unit)
    }
}
