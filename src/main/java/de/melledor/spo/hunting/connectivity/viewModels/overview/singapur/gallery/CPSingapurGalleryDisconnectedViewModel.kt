/*
 * Backs the gallery's disconnected state with three commands, each wrapping a Single-returning
 * method, plus observable flags for the view. Verification and connecting hand their follow-up
 * steps to helper functions that read this view model's manager, model and preferences. Gallery
 * type, model and connection state come from the root gallery view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

/**
 * All IHuntingWifiManager members are forwarded to the injected huntingWifiManager through
 * interface delegation.
 */
class CPSingapurGalleryDisconnectedViewModel @Inject constructor(
        singapurConnectionManager: CPSingapurConnectionManager,
        private val huntingWifiManager: IHuntingWifiManager,
        root: CPSingapurGalleryViewModel,
        service: ConnectedProductsService,
        val preferenceHelper: PreferenceHelper) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager
{

    val singapurConnectionManager: ICPSingapurConnectionManager = singapurConnectionManager
    internal val connectedProductService: IConnectedProductService = service

    // Each command is added to disposeBag so it is disposed together with the view model.
    val verifySingapurCommand = RxCommand<Unit, String>(::verifySingapur).also { disposeBag.add(it) }
    val verifyProgress = RxCommandProgress(verifySingapurCommand).apply { this.addTo(disposeBag) }
    val checkDeviceCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded).also { disposeBag.add(it) }
    val connectCommand = RxCommand<Unit, Unit>(::connect).also { disposeBag.add(it) }

    val galleryType = root.galleryType
    val singapurModel = root.singapurModel

    // The root's isConnected object is read once at construction and shared, not copied into a new
    // flag.
    val canConnect = root.isConnected

    val isLoading = ObservableBoolean()
    val isVerifying = ObservableBoolean()

    val isVisible = ObservableBoolean(true)

    private fun verifySingapur(unit: Unit): Single<String>
    {
        // Verification errors pass through VerifySingapurFunction, which may swap them for
        // ProductResetedException.
        return singapurConnectionManager.verifyDeviceNetwork()
                .onErrorResumeNext { throwable: Throwable -> VerifySingapurFunction(this).invoke(throwable) }
    }

    // The current model's own serial number does not count as an already added device
    private fun checkIfDeviceIsAdded(serialNumber: String): Single<Boolean>
    {
        // For serial "A" with the model's serial "B", a list containing "A" gives true; if the
        // model's serial is also "A", it gives false.
        return connectedProductService.fetchConnectedProducts()
                .map { products -> CheckIfDeviceIsAddedFunction(serialNumber, singapurModel.get()?.serialNumber).invoke(products) }
    }

    private fun connect(unit: Unit): Single<Unit>
    {
        // fromCallable reads the SSID only on subscription, so a missing SSID fails the Single
        // instead of throwing at call time.
        return Single.fromCallable { singapurModel.getFieldValue()?.ssid ?: throw MissingSSIDException() }
                .flatMap { ssid -> ConnectFunction(this).invoke(ssid) }
    }
}
