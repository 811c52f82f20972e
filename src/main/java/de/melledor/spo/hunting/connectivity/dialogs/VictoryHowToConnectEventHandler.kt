package de.melledor.spo.hunting.connectivity.dialogs

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.bluetooth.ConnectingThrowable
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

/**
 * The branch is fixed at construction, so each instance handles only one kind of event.
 */
class VictoryHowToConnectEventHandler(
        val fragment: CPVictoryHowToConnectFragment,
        val branch: Int
) : EventHandler<Any?> {

    /**
     * Branches 0 and 1 need a VictoryModel. Any other branch above 2 needs a Throwable and ignores
     * ConnectingThrowable.
     */
    override fun handle(args: Any?) {
        when (branch) {
            0 -> fragment.run {
                val device = args as VictoryModel
                // Without connectDirectly, the device goes to the directory repository instead of
                // connecting.
                if (!connectDirectly)
                    cpDeviceDirectoryRepository.deviceSelectedCommand.execute(device)
                else
                    navigator.connectVictory(device)
            }
            1 -> fragment.run { navigator.connectVictory(args as VictoryModel) }
            2 -> fragment.run { navigator.showTimeout() }
            else -> fragment.run {
                (args as Throwable).takeUnless { it is ConnectingThrowable }
                        ?.let { navigator.showTimeout() }

            }
        }
    }
}
