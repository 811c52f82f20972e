/*
 * Supplies a product card view with an observable card mode starting at Initial and two Rx
 * commands, both registered with the inherited disposeBag. One asks the connection manager for the
 * device serial number. The other reports whether a given serial number exactly matches any
 * product fetched from the product service, and gives false for an empty list. The first command's
 * String output matches the second command's input type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPSentosaViewModel @Inject constructor(val sentosaConnectionManager: ICPSentosaConnectionManager,
                                             service: ConnectedProductsService) : BaseViewModel() {

    val productService: IConnectedProductService = service

    val connectedProductCardsMode = ObservableField(ConnectedProductCardsMode.Initial)

    val verifySentosaCommand = RxCommand<Unit, String>(::verifySentosa)
            .disposeWith(disposeBag)

    val checkIfDeviceIsAddedCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded)
            .disposeWith(disposeBag)

    /**
     * Ignores its Unit argument, which exists only to fit the RxCommand<Unit, String> signature,
     * so every execution requests the serial number again.
     */
    private fun verifySentosa(unit: Unit) = sentosaConnectionManager.getDeviceSerialNumber()

    // Emits whether a product with the given serial number is already among the connected products.
    private fun checkIfDeviceIsAdded(serialNumber: String) =
            productService.fetchConnectedProducts()
                    .map { it.any { model -> model.serialNumber == serialNumber } }
}
