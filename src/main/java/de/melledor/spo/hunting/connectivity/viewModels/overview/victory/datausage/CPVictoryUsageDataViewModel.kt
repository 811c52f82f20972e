/*
 * Backs a usage data screen for one Victory device, with observable fields a view can bind to.
 * load first shows entries from the usage data service. It then reads measure info over Bluetooth
 * and stores it in the root's model. Outside demo mode it also saves the model, pulls the device's
 * stored entries one at a time and uploads them. Each entry added to usageDataTable triggers
 * updateStatistics, which derives the minimum, maximum and average range and the count. export
 * rejects in demo mode and otherwise defers to its parameter.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUsageDataModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.typed
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.dagger.interfaces.ICPUsageDataService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothTransmiter

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import org.jdeferred.Promise

/**
 * The root supplies the shared model, serial number, demo flag and last edit timestamp, and load
 * writes results back into them.
 */
class CPVictoryUsageDataViewModel @Inject constructor(
    root: CPOverviewVictoryRootViewModel,
    val connectedProductService: IConnectedProductService,
    val usageDataService: ICPUsageDataService,
    val btManager: ILegacyBluetoothTransmiter,
    globalSettings: IGlobalSettings) {

    val overviewRoot = root

    val measurementSystem: MeasurementSystem = globalSettings.measurementSystem

    val victoryModel = root.model

    /**
     * Read once at construction, so later changes to the root's serial number or model id are not
     * seen by load.
     */
    val serialNumber = root.serialNumber.getFieldValue()
    val victoryId = root.model.getFieldValue()?.id

    val usageDataTable = ObservableArrayList<VictoryUsageDataTableModel>()

    /**
     * Starts from the model's stored usage data, or null when the model or its usageData is null;
     * updateStatistics overwrites these once the table has entries.
     */
    val minDistance = ObservableField(root.model.getFieldValue()?.usageData?.minDistance)
    val maxDistance = ObservableField(root.model.getFieldValue()?.usageData?.maxDistance)
    val avgDistance = ObservableField(root.model.getFieldValue()?.usageData?.avgDistance)
    /**
     * Stays unset until updateStatistics runs for the first time.
     */
    val usageDataCount = ObservableField<Int>()
    val hasUsageData = ObservableField(false)

    val loadCommand = PromiseCommand(::load)
    val exportCommand = PromiseCommand(::export)

    /**
     * Without a serial number no request is made and the result comes from param.toDeferred().
     */
    private fun load(param: Unit): Promise<Unit, Throwable, Int> {
        val serialNumber = serialNumber

        if (serialNumber != null) {
            return usageDataService.createUsageRequest(serialNumber).typed<List<VictoryUsageDataTableModel>>()
                    .onDoneOnUiThread { result ->
                        usageDataTable.addAll(result)
                        // Statistics are recomputed right after the service entries land in the
                        // table, before any Bluetooth call.
                        updateStatistics()
                    }
                    .thenMap {
                        // The Bluetooth chain starts only after the service request has resolved
                        // and its entries are on screen.
                        return@thenMap btManager.getMeasureInfo(serialNumber).typed<VictoryUsageDataModel>()
                                .thenMap { newUsageData ->
                                    victoryModel.getFieldValue()?.let {
                                        // Copies every field of the current model except
                                        // usageData, which is replaced by the freshly read measure
                                        // info.
                                        val updatedModel = VictoryModel(
                                            it.id,
                                            it.name,
                                            it.serialNumber,
                                            it.modified,
                                            it.firmwareVersion,
                                            it.created,
                                            it.type,
                                            it.lastSyncTimestamp,
                                            it.lastEditTimestamp,
                                            it.displayConfigurations,
                                            it.menuSettings,
                                            newUsageData,
                                            it.ballisticConfigurations)

                                        // Writing back to the shared field lets the read on the
                                        // next block see the updated model.
                                        victoryModel.setFieldValue(updatedModel)
                                    }

                                    // When the model is null, no save, count read or upload
                                    // happens; in demo mode the block also ends here with nothing
                                    // further.
                                    victoryModel.getFieldValue()?.let{ v ->
                                        if (!overviewRoot.demoMode) {
                                            // This promise is not chained into the returned one,
                                            // so load's outcome does not wait for the save.
                                            connectedProductService
                                                    .saveConnectedProduct(v)
                                                    .thenMap { response ->
                                                        overviewRoot.model.setFieldValue(response)
                                                        // The saved model and its timestamp from the
                                                        // response replace the root's values.
                                                        overviewRoot.lastEditTimestamp.setFieldValue(response.lastEditTimestamp)
                                                    }

                                            btManager.getUsageDataCount(serialNumber).typed<Int>()
                                                    .thenMap { usageDataSize ->
                                                        val usageDataList = arrayListOf<VictoryUsageDataTableModel>()
                                                        // d stands for the whole batch of reads and settles
                                                        // once: resolved after the last entry arrives, or
                                                        // rejected on the first failure.
                                                        val d = Deferred<List<VictoryUsageDataTableModel>, Throwable, Any>()
                                                        // Completions may arrive on other threads, so the
                                                        // counter and the flag are atomic.
                                                        val received = AtomicInteger(0)
                                                        val failed = AtomicBoolean(false)

                                                        // A count of zero or less issues no reads and
                                                        // resolves d at once with the empty list.
                                                        if (usageDataSize > 0) {
                                                            // Every request asks for the oldest entry without an
                                                            // index, so entries are collected in arrival order.
                                                            // For example, a count of 3 sends three requests,
                                                            // and d resolves when the third completion brings
                                                            // received to 3.
                                                            for (i in 0 until usageDataSize) {
                                                                btManager
                                                                        .getUsageDataOldest(serialNumber).typed<VictoryUsageDataTableModel>()
                                                                        .thenMap {
                                                                            // The list is shared by all request callbacks, so
                                                                            // additions are serialized on it.
                                                                            synchronized(usageDataList) { usageDataList.add(it) }
                                                                            return@thenMap it
                                                                        }
                                                                        .onDoneOnUiThread { data ->
                                                                            usageDataTable.add(0, data)
                                                                            // Each entry is inserted at the top of the table, so
                                                                            // the entry that arrived last is shown first.
                                                                            updateStatistics()
                                                                        }
                                                                        .thenMap {
                                                                            // resolve once every requested entry has arrived
                                                                            if (received.incrementAndGet() == usageDataSize) {
                                                                                // Only the completion that brings the counter to
                                                                                // usageDataSize resolves d, with the full collected
                                                                                // list.
                                                                                d.resolve(usageDataList)
                                                                            }
                                                                        }
                                                                        .fail { error ->
                                                                            if (failed.compareAndSet(false, true)) {
                                                                                // compareAndSet lets only the first failure reject
                                                                                // d; later failures are ignored. A failed read never
                                                                                // increments received, so d cannot also resolve.
                                                                                d.reject(error)
                                                                            }
                                                                        }
                                                            }
                                                        }
                                                        else {
                                                            d.resolve(usageDataList)
                                                        }

                                                        // The batch result feeds the upload, and the
                                                        // upload's promise becomes the result of the count
                                                        // read's chain.
                                                        return@thenMap d
                                                                .thenMap {
                                                                    if(it.isNotEmpty()) {
                                                                        // Uses victoryId as it was captured at construction.
                                                                        return@thenMap usageDataService.uploadUsageData(victoryId, it)
                                                                    } else {
                                                                        // An empty read list gives a resolved promise
                                                                        // instead of an upload.
                                                                        Deferred<Unit, Throwable, Int>().resolve(Unit)
                                                                    }
                                                                }
                                                    }
                                        }
                                    }
                                }
                    }
                    .thenMap {}
        }

        // Reached only when serialNumber is null.
        return param.toDeferred()
    }

    /**
     * Demo mode yields a rejected promise with a bare Throwable; otherwise the result comes from
     * param.toDeferred().
     */
    private fun export(param: Unit): Promise<Unit, Throwable, Int>
            = if (overviewRoot.demoMode) { Deferred<Unit, Throwable, Int>().reject(Throwable()) } else param.toDeferred()

    /**
     * Called after every table change in load, so the fields always reflect the current table.
     */
    private fun updateStatistics() {
        usageDataTable.let { list ->
            if (list.size > 0) {
                hasUsageData.setFieldValue(true)

                minDistance.setFieldValue(list.minByOrNull { it.range }?.range)
                maxDistance.setFieldValue(list.maxByOrNull { it.range }?.range)
                avgDistance.setFieldValue(list.map { it.range }.average().toInt())
            }

            // The count is set even for an empty table, so it reads 0 rather than staying unset.
            usageDataCount.set(list.size)
        }
    }
}
