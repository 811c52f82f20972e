/*
 * Holds state for a product card view: an observable card mode that starts at Initial, plus the
 * injected BLE connection checker, which is exposed as a public property for the view to use.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPDelhiViewModel @Inject constructor(val bleGlobalConnectionNotifier: BleGlobalConnectionChecker) : BaseViewModel() {
    val connectedProductCardsMode = ObservableField(ConnectedProductCardsMode.Initial)
}
