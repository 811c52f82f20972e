/*
 * Supplies a product card view with an observable card mode and two Rx commands. One runs the
 * connection manager's device network verification and emits a String. The other emits true only
 * when a product fetched from the product service has exactly the given serial number, and false
 * when the fetched list is empty. Both commands and the verification progress tracker are
 * registered with the inherited disposeBag, so they are released together with the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

// Wi-Fi operations are delegated to the injected wifi manager.
class CPDti4ViewModel @Inject constructor(huntingWifiManager: IHuntingWifiManager,
                                          dti4ConnectionManager: CPDti4ConnectionManager,
                                          service: ConnectedProductsService) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    /**
     * This is the same instance the class delegates IHuntingWifiManager to, so calls through this
     * field and calls on the view model itself reach one manager.
     */
    val wifiManager: IHuntingWifiManager = huntingWifiManager

    /**
     * Typed as the interface, so users of this field see only the ICPDti4ConnectionManager members
     * of the injected concrete manager.
     */
    val connectionManager: ICPDti4ConnectionManager = dti4ConnectionManager

    val productService: IConnectedProductService = service

    val connectedProductCardsMode = ObservableField(ConnectedProductCardsMode.Initial)

    val verifyDti4Command = RxCommand<Unit, String>(::verifyDti4)
            .disposeWith(disposeBag)

    val verifyDti4Progress = RxCommandProgress(verifyDti4Command)
            .apply { addTo(disposeBag) }

    val checkIfDeviceIsAddedCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded)
            .disposeWith(disposeBag)

    /**
     * The Unit parameter is ignored and exists only to fit the RxCommand<Unit, String> signature,
     * so each execution calls verifyDeviceNetwork anew.
     */
    private fun verifyDti4(unit: Unit) = connectionManager.verifyDeviceNetwork()

    // Emits whether a product with the given serial number is already among the connected products.
    private fun checkIfDeviceIsAdded(serialNumber: String) =
            productService.fetchConnectedProducts()
                    .map { it.any { model -> model.serialNumber == serialNumber } }
}
