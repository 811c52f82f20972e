/*
 * Connects to a Shanghai device over BLE, reads its details and stores them among the cached
 * connected products. connectCommand runs one chain: establishBleConnection starts the link, the
 * controller's Shanghai information and device info are merged into a ShanghaiModel, and
 * saveShanghai decides whether the cache needs writing. The ShanghaiConnectionResult that comes
 * out tells whether anything was saved.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import android.util.Log
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shared.extensions.extractFocalLength
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.millisSince
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import org.joda.time.DateTime
import javax.inject.Inject

class CPConnectingShanghaiViewModel @Inject constructor(
        val bleController: IShanghaiBleController,
        connectedProductsService: ConnectedProductsService) :
        BaseViewModel() {

    val productsService: IConnectedProductService = connectedProductsService

    val connectCommand: RxCommand<Unit, ShanghaiConnectionResult> =
            RxCommand<Unit, ShanghaiConnectionResult>(::connect).disposeWith(disposeBag)

    var errorMessage: String? = null

    /**
     * The error log sits right after the connection step, so it records only connection failures.
     * Failures from the later reads and from the save pass on unlogged.
     */
    private fun connect(unit: Unit) =
            establishBleConnection()
                    .doOnError { Log.e(getClassName(), it.stackTraceToString()) }
                    .flatMap { bleController.getShanghaiInformation() }
                    .flatMap { software ->
                        bleController.observeDeviceInfo().map {
                            // The software details supply name, serial, firmware and product name,
                            // and the value from observeDeviceInfo becomes the product number. The
                            // focal length is parsed from the product name.
                            ShanghaiModel(
                                    id = -DateTime.now().millisSince(),
                                    name = software.deviceName,
                                    serialNumber = software.serialNumber,
                                    firmwareVersion = software.software,
                                    productName = software.productName,
                                    focalLength = software.productName.extractFocalLength(),
                                    productNumber = it
                            )
                        }
                    }
                    .flatMap { saveShanghai(it) }

    /**
     * doOnSubscribe calls connect(null) only once the state stream is subscribed, so no early
     * state change is missed. The first state emitted, whatever its value, ends this step, and a
     * stream that completes empty fails with NoSuchElementException.
     */
    private fun establishBleConnection() =
            Single.just(Unit)
                    .flatMap { bleController.observeStateChanges().doOnSubscribe { bleController.connect(null) }.firstOrError() }

    private fun saveShanghai(newModel: ShanghaiModel): Single<ShanghaiConnectionResult> =
            productsService.listCachedProducts().flatMap { cachedDevices ->
                val existingDevice = cachedDevices.firstOrNull { it.type == ConnectedProductType.Shanghai && it.serialNumber == newModel.serialNumber } as ShanghaiModel?
                if (existingDevice != null) {
                    // A cached Shanghai with the same serial, firmware and product number is
                    // returned as is, with the flag false, and nothing is written.
                    if (existingDevice.firmwareVersion == newModel.firmwareVersion && existingDevice.productNumber == newModel.productNumber) {
                        return@flatMap Single.just(ShanghaiConnectionResult(existingDevice, false))
                    }
                }

                // Otherwise a cached entry keeps its id and name and takes the new firmware,
                // product name, focal length and product number. Without a match, the new model is
                // saved whole. For example, cached firmware 1.0 meeting 1.1 is saved as a copy,
                // with the flag true.
                val model = existingDevice?.copy(
                        firmwareVersion = newModel.firmwareVersion,
                        productName = newModel.productName,
                        focalLength = newModel.focalLength,
                        productNumber = newModel.productNumber
                ) ?: newModel

                productsService.saveConnectedProduct(model).applySchedulers().map { ShanghaiConnectionResult(it, true) }
            }
}
