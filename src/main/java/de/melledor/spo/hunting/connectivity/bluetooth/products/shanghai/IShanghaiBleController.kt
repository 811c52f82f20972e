package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Completable

import de.melledor.spo.hunting.ble.utils.BleConnectionStatus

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

  fun requestMtu(mtu: Int): Completable

  fun writeDescriptors(descriptors: List<*>): CompletableFromSingle<*>

  fun readDeviceInfoSingle(): Single<Int>

  fun observeDeviceInfo(): Single<String>

  /**
   * Commands here are given as a CommandValue alone. No code or mode is passed through this
   * interface.
   */
  fun sendCommandSingle(command: CommandValue): Single<Int>

  fun readCommandSingle(command: CommandValue): Single<Int>

  fun sendCommand(command: CommandValue): Completable

  fun syncFlatMap(): Single<List<ByteArray>>

  fun startSync(): CompletableFromSingle<*>

  fun readStatusSingle(): Single<Int>

  fun uploadSyncData(syncData: ShanghaiSyncData): Single<ByteArray>

  fun observeSyncResult(): Single<ShanghaiSyncData>

  fun readSettingsSingle(): Single<Int>

  fun sendCommandValue(value: CommandValue): SingleMap<*, *>

  fun readRawData(key: String): Single<ByteArray>

  fun observeStateChanges(): Observable<BleConnectionStatus>

  fun observeNotifications(): FlowableSingleSingle<*>

  fun observeWriteResults(): ObservableSingleSingle<*>

  fun getBatteryLevelSingle(): Single<Int>

  fun observeErrors(): ObservableHide<*>

  /**
   * May return null, so callers must handle having no device.
   */
  fun getBleDevice(): RxBleDevice?

  fun readDiagnosticDataSingle(): FlowableSingleSingle<*>

  fun readZeroingProfileSingle(): SingleMap<*, *>
}
