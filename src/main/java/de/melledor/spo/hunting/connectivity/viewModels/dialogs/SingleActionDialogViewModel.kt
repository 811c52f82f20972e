/*
 * Offers one action command that resolves immediately with Unit and has no other effect.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

class SingleActionDialogViewModel {

	val action = PromiseCommand<Unit, Unit> {
		Unit.toDeferred()
	}
}
