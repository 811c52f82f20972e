/*
 * Backs the Victory product card with two commands over the bluetooth connector taken from
 * CPRootViewModel. One succeeds only while bluetooth is not connected, and the other disconnects.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPVictoryViewModel(model: CPRootViewModel) : BaseViewModel() {

    val mode = ObservableField<ConnectedProductCardsMode>(ConnectedProductCardsMode.Initial)

    /**
     * Read once at construction; CPVictoryFunction uses this field for both commands.
     */
    val bluetoothConnector: ILegacyBluetoothConnector = model.bluetoothConnector

    /**
     * Modes 0 and 1 of CPVictoryFunction, each taking and emitting Unit.
     */
    val checkNotConnectedCommand = RxCommand<Unit, Unit>(CPVictoryFunction(this, 0))
    val disconnectCommand = RxCommand<Unit, Unit>(CPVictoryFunction(this, 1))

}
