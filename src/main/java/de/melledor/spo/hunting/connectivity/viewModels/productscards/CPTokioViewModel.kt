/*
 * Backs the Tokio product card with two commands and a progress tracker. The verify command runs
 * the connection manager's network check and yields a String. The check command answers whether a
 * serial number is among the cached products. Both commands delegate to CPTokioFunction, which
 * reads this view model's public fields each time it runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPTokioViewModel @Inject constructor(
    service: ConnectedProductsService,
    tokioConnectionManager: CPTokioConnectionManager,
    huntingWifiManager: IHuntingWifiManager
) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {
    /**
     * Kept under interface types because CPTokioFunction reaches service and
     * tokioConnectionManager through its view model reference.
     */
    val service: IConnectedProductService = service
    val tokioConnectionManager: ICPTokioConnectionManager = tokioConnectionManager
    val huntingWifiManager: IHuntingWifiManager = huntingWifiManager

    val mode = ObservableField<ConnectedProductCardsMode>(ConnectedProductCardsMode.Initial)

    /**
     * Mode 0 takes Unit and returns verifyDeviceNetwork's result. The command is tied to the base
     * class's disposables.
     */
    val verifyTokioCommand = RxCommand<Unit, String>(CPTokioFunction(this, 0))
        .disposeWith(disposables)
    val verifyTokioProgress = RxCommandProgress(verifyTokioCommand)
        .apply { addTo(disposables) }
    /**
     * Mode 1 takes a serial number and emits true if any cached product has the same one, so an
     * empty cache gives false.
     */
    val checkDeviceCommand = RxCommand<String, Boolean>(CPTokioFunction(this, 1))
        .disposeWith(disposables)

}
