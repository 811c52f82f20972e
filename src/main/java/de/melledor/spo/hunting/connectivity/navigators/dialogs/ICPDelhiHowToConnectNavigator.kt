package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType

/**
 * Delhi how-to navigation; only the Bluetooth connection type is accepted here.
 */
interface ICPDelhiHowToConnectNavigator {
    /** Connect to selected device using Bluetooth */
    fun connectBluetooth(bluetooth: DelhiConnectionType.Bluetooth)

    /** Close whole screen */
    fun dismiss()
}
