/*
 * Declares the Bluetooth LE operations a Shanghai device controller offers: connection state
 * streams, connecting and disconnecting, MTU requests, and reads and writes for battery level,
 * device info, settings, zeroing profiles, remote control, diagnostics and sync data. Every result
 * comes back as an RxJava Observable, Single or Completable, so callers get values or errors by
 * subscribing rather than by return value. Zeroing-profile work runs through syncFlatMap and
 * writeDescriptors for coordinate lists, getIndexOfCurrentlySelectedZeroingProfile for the active
 * profile and saveZeroingProfiles to persist them. bleDevice is nullable, so callers must handle
 * the case where no RxBleDevice is held.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import com.polidea.rxandroidble2.RxBleDevice

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.ble.utils.BleConnectionStatus
import de.melledor.spo.hunting.connectivity.bluetooth.products.ShanghaiFirmwareUpdateState
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IShanghaiBleController {
  val firmwareUpdateState: Observable<ShanghaiFirmwareUpdateState>

  val bleDevice: RxBleDevice?

  fun observeConnectionState(): Observable<BleConnectionState>

  fun observeStateChanges(): Observable<BleConnectionStatus>

  fun connect(customIdentifier: String?)

  fun disconnect()

  fun syncFlatMap(): Single<List<ZeroingProfileCoordinates>>

  fun sendCommandSingle(editMode: CommandValue): Single<CommandValue>

  fun writeCommandValue(command: CommandValue): Single<Int>

  /**
   * The pre-calibration point (the profile's current deviation).
   */
  fun readSettingsSingle(): Single<ZeroingProfileDeviationPoint>

  fun readValueSingle(): Single<String>

  fun requestMtu(i: Int): Completable

  fun getBatteryLevelSingle(): Single<Int>

  fun getBatteryLevelSingleCancel(): Single<Int>

  fun readCommandSingle(command: CommandValue): Single<Int>

  fun readDeviceInfoSingle(): Single<Int>

  fun sendCommand(remoteControlMode: CommandValue): Completable

  fun saveZeroingProfiles(): Completable

  fun readStatusSingle(): Single<Int>

  fun uploadSyncData(syncData: ShanghaiSyncData): Single<ShanghaiSyncData>

  fun writeDescriptors(coordinates: List<ZeroingProfileCoordinates>): Completable

  fun readRawData(productNumber: String): Single<ByteArray>

  fun getShanghaiInformation(): Single<ShanghaiBleModel>

  fun observeDeviceInfo(): Single<String>

  fun getIndexOfCurrentlySelectedZeroingProfile(): Single<Int>

  fun getBatteryLevel(): Single<Int>

  /**
   * The device's diagnostic data.
   */
  fun observeWriteResults(): Single<ShanghaiDiagnosticDataModel>

  fun observeSyncResult(): Single<ShanghaiSyncData>
}
