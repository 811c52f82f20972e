package de.melledor.spo.hunting.connectivity.viewModels.cell

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.models.global.ListState

/**
 * Version of the [CPCellViewModel] that additionally holds the list state, a [selectCommand] and an
 * [onItemDelete] callback.
 */
class CPEditableCellViewModel constructor(
    model: ConnectedProductModel,
    val listState: ObservableField<ListState>,
    val selectCommand: PromiseCommand<CPEditableCellViewModel, CPEditableCellViewModel>,
    val onItemDelete: (Boolean, CPEditableCellViewModel) -> Unit,
    bluetoothManager: ILegacyBluetoothConnector,
    singapurConnectionManager: ICPSingapurConnectionManager,
    dti4ConnectionManager: ICPDti4ConnectionManager,
    delhiConnectionManager: ICPDelhiConnectionManager,
    shanghaiBleController: IShanghaiBleController,
    sentosaConnectionManager: ICPSentosaConnectionManager,
    tokioConnectionManager: ICPTokioConnectionManager,
) : CPCellViewModel(
    model,
    bluetoothManager,
    singapurConnectionManager,
    dti4ConnectionManager,
    delhiConnectionManager,
    shanghaiBleController,
    sentosaConnectionManager,
    tokioConnectionManager
)
