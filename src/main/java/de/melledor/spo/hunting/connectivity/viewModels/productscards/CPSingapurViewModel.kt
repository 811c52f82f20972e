/*
 * Supplies a product card view with an observable card mode and two Rx commands.
 * verifySingapurCommand emits the String produced by the connection manager's device network
 * verification. checkIfDeviceIsAddedCommand emits true only when some fetched connected product
 * has exactly the given serial number, and false for an empty product list. The commands and the
 * verification progress tracker all join the inherited disposeBag, so disposing the view model
 * releases them.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

// Wi-Fi operations are delegated to the injected wifi manager.
class CPSingapurViewModel @Inject constructor(huntingWifiManager: IHuntingWifiManager,
                                              singapurConnectionManager: CPSingapurConnectionManager,
                                              service: ConnectedProductsService) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    /**
     * Refers to the same injected manager that backs the IHuntingWifiManager delegation, exposing
     * it as a field as well.
     */
    val wifiManager: IHuntingWifiManager = huntingWifiManager

    /**
     * Declared with the interface type, which hides any CPSingapurConnectionManager members that
     * ICPSingapurConnectionManager does not declare.
     */
    val connectionManager: ICPSingapurConnectionManager = singapurConnectionManager

    val productService: IConnectedProductService = service

    val connectedProductCardsMode = ObservableField(ConnectedProductCardsMode.Initial)

    val verifySingapurCommand = RxCommand<Unit, String>(::verifySingapur)
            .disposeWith(disposeBag)

    val verifySingapurProgress = RxCommandProgress(verifySingapurCommand)
            .apply { addTo(disposeBag) }

    val checkIfDeviceIsAddedCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded)
            .disposeWith(disposeBag)

    /**
     * The Unit argument is unused; the function takes it only to match RxCommand<Unit, String>, so
     * each execution calls verifyDeviceNetwork again.
     */
    private fun verifySingapur(unit: Unit) = connectionManager.verifyDeviceNetwork()

    // Emits whether a product with the given serial number is already among the connected products.
    private fun checkIfDeviceIsAdded(serialNumber: String) =
            productService.fetchConnectedProducts()
                    .map { it.any { model -> model.serialNumber == serialNumber } }
}
