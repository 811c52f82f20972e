/*
 * Holds the observable state and Rx commands for a DTI4 gallery view. It forwards
 * IHuntingWifiManager calls to the injected manager and takes its gallery type, model and
 * connection flag from the parent CPDti4GalleryViewModel. It also builds three RxCommands from
 * DisconnectedFlowFunction and registers each in disposeBag. ConnectWithStoredPassword and
 * VerifyDti4Failure read connectionManager, preferenceHelper and dti4Model from it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

/**
 * Kotlin delegation forwards every IHuntingWifiManager member to the injected huntingWifiManager,
 * so this view model can stand in wherever that interface is expected.
 */
class CPDti4GalleryDisconnectedViewModel @Inject constructor(
    dti4ConnectionManager: CPDti4ConnectionManager,
    huntingWifiManager: IHuntingWifiManager,
    root: CPDti4GalleryViewModel,
    service: ConnectedProductsService,
    preferenceHelper: PreferenceHelper
    ) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    val huntingWifiManager: IHuntingWifiManager = huntingWifiManager
    val connectionManager: ICPDti4ConnectionManager = dti4ConnectionManager
    val connectedProductService: IConnectedProductService = service
    val preferenceHelper: PreferenceHelper = preferenceHelper

    /**
     * Each command wraps DisconnectedFlowFunction with this view model and a distinct index of 0,
     * 1 or 2. The type arguments give input and output; for example, checkDeviceCommand maps a
     * String to a Boolean.
     */
    val verifyCommand = RxCommand<Unit, String>(DisconnectedFlowFunction(this, 0)).also { disposeBag.add(it) }
    val verifyProgress = RxCommandProgress(verifyCommand).also { it.addTo(disposeBag) }
    val checkDeviceCommand = RxCommand<String, Boolean>(DisconnectedFlowFunction(this, 1)).also { disposeBag.add(it) }
    val connectCommand = RxCommand<Unit, Unit>(DisconnectedFlowFunction(this, 2)).also { disposeBag.add(it) }

    val galleryType: ObservableField<GalleryType> = root.galleryType
    val dti4Model: ObservableField<Dti4Model> = root.model
    /**
     * A plain Boolean read from root.connected once at construction, so later changes on root are
     * not reflected here.
     */
    val isListEnabled: Boolean = root.connected

    /**
     * isConnecting and isVerifying start false, while isReady starts true.
     */
    val isConnecting = ObservableBoolean()
    val isVerifying = ObservableBoolean()
    val isReady: ObservableBoolean = ObservableBoolean(true)
}
