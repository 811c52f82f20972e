/*
 * Holds state for a product card view: an observable card mode starting at Initial, plus the
 * injected Shanghai BLE controller and BLE connection checker, both exposed as public properties
 * for the view to use.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPShanghaiViewModel @Inject constructor(val bleController: IShanghaiBleController, val bleGlobalConnectionNotifier: BleGlobalConnectionChecker) : BaseViewModel() {
    val connectedProductCardsMode = ObservableField(ConnectedProductCardsMode.Initial)
}
