package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import com.polidea.rxandroidble2.RxBleDevice

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.observable.ObservableSingleSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap

/**
 * Return types are concrete RxJava operator classes from io.reactivex.internal, so callers depend
 * on those classes rather than on Single, Observable or Completable.
 */
interface IShanghaiBleController {
  fun observeConnectionState(): Observable<BleConnectionState>

  fun connect(address: String?)

  fun disconnect()

  fun observeReadyState(): ObservableElementAtSingle<*>

  fun requestMtu(mtu: Int): CompletableFromSingle<*>

  fun writeDescriptors(descriptors: List<*>): CompletableFromSingle<*>

  fun readDeviceInfoSingle(): SingleMap<*, *>

  fun observeDeviceInfo(): ObservableSingleSingle<*>

  /**
   * Commands here are given as a CommandValue alone. No code or mode is passed through this
   * interface.
   */
  fun sendCommandSingle(command: CommandValue): SingleMap<*, *>

  fun readCommandSingle(command: CommandValue): SingleMap<*, *>

  fun sendCommand(command: CommandValue): CompletableFromSingle<*>

  fun syncFlatMap(): SingleFlatMap<*, *>

  fun startSync(): CompletableFromSingle<*>

  fun readStatusSingle(): SingleMap<*, *>

  fun uploadSyncData(syncData: ShanghaiSyncData): ObservableElementAtSingle<*>

  fun observeSyncResult(): ObservableElementAtSingle<*>

  fun readSettingsSingle(): SingleMap<*, *>

  fun sendCommandValue(value: CommandValue): SingleMap<*, *>

  fun readRawData(key: String): Single<ByteArray>

  fun observeStateChanges(): ObservableHide<*>

  fun observeNotifications(): FlowableSingleSingle<*>

  fun observeWriteResults(): ObservableSingleSingle<*>

  fun getBatteryLevelSingle(): SingleMap<*, *>

  fun observeErrors(): ObservableHide<*>

  /**
   * May return null, so callers must handle having no device.
   */
  fun getBleDevice(): RxBleDevice?

  fun readDiagnosticDataSingle(): FlowableSingleSingle<*>

  fun readZeroingProfileSingle(): SingleMap<*, *>
}
