/*
 * View model for the Tokio gallery screen while the camera is not connected. It shares galleryType
 * and tokioModel with the root gallery view model and forwards every IHuntingWifiManager member to
 * the injected wifi manager. Three RxCommands wrap private methods: verifying the camera network,
 * checking for duplicate products, and connecting, which verifies first and then joins the wifi.
 * All commands are disposed with disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.core.extensions.disposeWith
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class CPTokioGalleryDisconnectedViewModel @Inject constructor(
    tokioConnectionManager: CPTokioConnectionManager,
    val huntingWifiManager: IHuntingWifiManager,
    root: CPTokioGalleryViewModel,
    service: ConnectedProductsService,
    val preferenceHelper: PreferenceHelper
) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    /**
     * The same injected manager, exposed only through its interface type.
     */
    val tokioConnectionManager: ICPTokioConnectionManager = tokioConnectionManager
    val connectedProductService: IConnectedProductService = service

    // verifies the selected Tokio
    val verifyTokioCommand: RxCommand<Unit, String> = RxCommand<Unit, String>(::verifyTokio).disposeWith(disposeBag)
    /**
     * Progress tracks only verifyTokioCommand. Connecting through connectCommand is not reflected
     * here.
     */
    val connectProgress: RxCommandProgress = RxCommandProgress(verifyTokioCommand).apply { addTo(disposeBag) }
    /**
     * Takes a serial number and emits true only when another product already uses that serial.
     */
    val checkDeviceAddedCommand: RxCommand<String, Boolean> = RxCommand<String, Boolean>(::checkIfDeviceIsAdded).disposeWith(disposeBag)
    /**
     * Runs its own verification, so the reset-list check also applies when connecting.
     */
    val connectCommand = RxCommand<Unit, Unit>(::connect).disposeWith(disposeBag)

    /**
     * The same field instance as the root's, so a value set on either is seen by both.
     */
    val galleryType: ObservableField<GalleryType> = root.galleryType
    val tokioModel: ObservableField<TokioModel?> = root.tokioModel
    /**
     * Copied once at construction, so later changes to root.filtersEnabled are not picked up.
     */
    val canDisconnect: Boolean = root.filtersEnabled

    val isConnecting = ObservableBoolean()
    val isVerifying = ObservableBoolean()
    val isVisible = ObservableBoolean(true)

    // a Tokio listed as reset in the preferences fails with ProductResetedException instead of the original error
    private fun verifyTokio(unit: Unit): Single<String> {
        // On success the emitted SSID passes through unchanged; the reset list is read only after
        // an error.
        return tokioConnectionManager.verifyDeviceNetwork()
            .onErrorResumeNext { error: Throwable ->
                val resetedList = preferenceHelper.getList(String::class.java, "huntingapp:connectivity.tokio_reseted_list")
                // Example: if verification fails and the serial "A1" is in the stored list,
                // subscribers get ProductResetedException rather than the network error.
                Single.error<String>(
                    if (resetedList.contains(tokioModel.get()?.serialNumber))
                        ProductResetedException()
                    else
                        error
                )
            }
    }

    // check if a device with this serial number, other than the current Tokio,
    // is already on the list of connected products
    private fun checkIfDeviceIsAdded(serialNumber: String): Single<Boolean> {
        // Read when the method is called, not when the list arrives.
        val currentSerialNumber = tokioModel.get()?.serialNumber
        // Example: for the argument "X", a stored product "X" and a current serial "Y", the result
        // is true; if the current serial is "X", it is false.
        return connectedProductService.list()
            .map { products ->
                products.any { it.serialNumber == serialNumber && it.serialNumber != currentSerialNumber }
            }
    }

    // connect to camera's wifi with the stored password
    private fun connect(unit: Unit): Single<Unit> {
        // A verification error skips connectWifi; if tokioModel is empty, the password passed is
        // null.
        return verifyTokio(unit)
            .flatMap { ssid ->
                tokioConnectionManager.connectWifi(ssid, tokioModel.fieldValue?.password, true)
            }
    }

}
