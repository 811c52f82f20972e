/*
 * Connects to a rangefinder over legacy Bluetooth and matches it to a cached product by serial
 * number, or builds an unsaved model. Each step is exposed as a PromiseCommand. updateModel saves
 * a model with a negative id after reading its firmware version.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.bluetooth.CPLegacyBluetoothHelpers
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import org.jdeferred.Promise
import org.joda.time.DateTime
import javax.inject.Inject

class CPVictoryHowToConnectViewModel @Inject constructor(
	private val bluetoothConnector: ILegacyBluetoothConnector,
	private val connectedProductService: IConnectedProductService,
	private val analyticsProvider: IAnalyticsProvider,
) {

	/**
	 * The barcode is passed unchecked to connectToAddress. The result of that connection feeds
	 * connectWithScanInfo, whose device name yields the serial.
	 */
	fun connect(barcode: String?): Promise<VictoryModel, Throwable, Int> =
		bluetoothConnector.connectToAddress(barcode).thenPipe {
			bluetoothConnector.connectWithScanInfo(it)
		}.thenPipe {
			// May be null, so later lookups compare with null and the new model falls back to an
			// empty serial.
			val serialNumber = CPLegacyBluetoothHelpers.extractSevenDigitCode(it.device.name)

			return@thenPipe connectedProductService
				.listCachedProducts()
				.asPromise()
				.thenPipe {
					// The first cached product with the same serial wins. If it is not a
					// VictoryModel, a new entry is built instead.
					val model = it.firstOrNull { item -> item.serialNumber == serialNumber }

					return@thenPipe if (model is VictoryModel) {
						model.toDeferred()
					} else {
						// Unsaved entries get a negative id
						VictoryModel(
							id = -DateTime.now().millis,
							serialNumber = serialNumber.orEmpty(),
							name = "EXAMPLE RANGEFINDER"
						).toDeferred()
					}
				}
		}

	/**
	 * Resolves at once, restarts scanning once done, and maps the result back to Unit.
	 */
	private fun cancel(unit: Unit) =
		unit.toDeferred()
			.onDone { bluetoothConnector.startScan() }
			.thenMap { }

	/**
	 * Only a negative id marks a model as unsaved. Stored models pass through unchanged, with no
	 * Bluetooth read.
	 */
	private fun updateModel(model: VictoryModel) = if (model.id < 0) {
		bluetoothConnector.readCharacteristic(model.serialNumber)
			.thenMap { firmwareVersion ->
				VictoryModel(model.id, model.serialNumber, model.name, firmwareVersion)
			}.thenPipe {
				// The analytics event fires only after the save resolves, so a failed save tracks
				// nothing.
				connectedProductService.saveConnectedProduct(it).onDone {
					analyticsProvider.trackEventWithParams(ConnectedProductsEvent.VictoryRfEntryCreate())
				}
			}
	} else {
		model.toDeferred()
	}

	val connectCommand = PromiseCommand(::connect)

	val cancelCommand = PromiseCommand(::cancel)

	val updateModelCommand = PromiseCommand(::updateModel)
}
