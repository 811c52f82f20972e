/*
 * Handles a deferred event from the connection dialog by dispatching on the branch index fixed at
 * construction. It either updates the device through the fragment's view model or connects and
 * shows timeouts through its navigator. The runtime type of args must match the branch.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.bluetooth.ConnectingThrowable
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

class VictoryHowToConnectEventHandler(
        val fragment: CPVictoryHowToConnectFragment,
        val branch: Int
) : EventHandler<Any?> {

    override fun handle(args: Any?) {
        // Branches 0 and 1 cast args to VictoryModel and any unlisted branch casts it to
        // Throwable, so a mismatched argument fails with ClassCastException.
        when (branch) {
            0 -> fragment.run {
                val device = args as VictoryModel
                // Without autoConnect, the device is first updated and saved; the update's finished
                // handler then connects.
                if (!autoConnect)
                    viewModel.updateModelCommand.execute(device)
                else
                    victoryNavigator.connectVictory(device)
            }
            1 -> fragment.run { victoryNavigator.connectVictory(args as VictoryModel) }
            // Branch 2 ignores args. Any other branch shows the timeout only when the Throwable is
            // not a ConnectingThrowable.
            2 -> fragment.run { victoryNavigator.showTimeout() }
            else -> fragment.run {
                (args as Throwable).takeUnless { it is ConnectingThrowable }
                        ?.let { victoryNavigator.showTimeout() }

            }
        }
    }
}
