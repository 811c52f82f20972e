/*
 * Collects several unrelated Rx mapping steps in one class, where mode selects the step and first
 * and second supply its inputs. Mode 0 stamps a copy of a diagnostic model with the current time
 * in seconds, marks it offline and saves it to the Shanghai manager's cache. Modes 1 and 2 build a
 * cache model from a Shanghai or Tokio backup, set modified to now in seconds, save it, read it
 * back by connectedProductId and rebuild an API model from what was read. Mode 3 pairs a Tokio
 * backup's product id with a given row list. Any other mode expects a Unit item and returns the
 * service's getSelteRia(true) stream, mapped so that it refills the view model's list.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.core.extensions.replaceAll

import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * Shared Rx mapper; [mode] selects which fallback or mapping is applied to the two captured values.
 */
class ZeroingBackupSwitchFunction(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function<Any, Any?> {
    /**
     * Only the default branch reads p1. The numbered modes work from first and second alone, so
     * the casts below throw ClassCastException if the constructor was given values of other types.
     */
    override fun apply(p1: Any): Any? {
        return when (mode) {
            0 -> {
                val model = first as ShanghaiDiagnosticDataModel
                val manager = second as CPShanghaiDatasourceManager
                // copy returns a new instance, so the caller's model keeps its old created value.
                // Milliseconds become whole seconds by truncation: 1700000123456 ms gives
                // 1700000123.
                model.copy(
                    created = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                ).apply {
                    offline = true
                    // The model is saved after offline is set, so the stored copy carries the
                    // offline flag. The value returned is that same copy.
                    manager.diagnosticDataCache.saveDiagnostic(this)
                }
            }
            1 -> {
                val backupModel = first as ZeroingProfileBackupModel
                val manager = second as CPShanghaiDatasourceManager
                // Offline fallback: cache the backup locally and return the cached version
                ZeroingProfileBackupCacheModel(
                    connectedProductId = backupModel.connectedProductId,
                    profiles = backupModel.profiles,
                    created = backupModel.created,
                    modified = backupModel.modified
                ).apply {
                    offline = true
                }.copy(
                    modified = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                ).let {
                    // The result is whatever the cache returns for the product id after saving,
                    // not the instance just built. If getBackup returns null, the following ?.let
                    // is skipped and apply returns null.
                    manager.zeroingBackupCache.saveBackup(it)
                    manager.zeroingBackupCache.getBackup(it.connectedProductId)
                }?.let {
                    // The API model takes its four fields from the read-back cache entry, so any
                    // change the cache makes on save shows up in the result.
                    ZeroingProfileBackupApiModel(
                        connectedProductId = it.connectedProductId,
                        profiles = it.profiles,
                        created = it.created,
                        modified = it.modified
                    )
                }
            }
            2 -> {
                val t = (first as TokioZeroingProfileBackupModel)
                val manager = second as CPTokioDatasourceManager
                // Offline fallback: cache the backup locally and return the cached version
                TokioZeroingProfileBackupCacheModel(
                    connectedProductId = t.connectedProductId,
                    profiles = t.profiles,
                    created = t.created,
                    modified = t.modified
                ).apply {
                    offline = true
                }.copy(
                    modified = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                ).let { repositoryModel ->
                    manager.zeroingBackupCache.saveBackup(repositoryModel)
                    // This works like mode 1 against the Tokio manager's cache. Here the null case
                    // is handled by the explicit check in run rather than by ?.let.
                    manager.zeroingBackupCache.getBackup(repositoryModel.connectedProductId)
                }.run {
                    if (this != null) {
                        TokioZeroingProfileBackupApiModel(
                            connectedProductId = connectedProductId,
                            profiles = profiles,
                            created = created,
                            modified = modified
                        )
                    } else {
                        null
                    }
                }
            }
            3 -> {
                val t = (first as TokioZeroingProfileBackupModel)
                @Suppress("UNCHECKED_CAST")
                val outerProfiles = second as List<ZeroingProfileRowItem>

                // The backup's own profiles are ignored. Only its connectedProductId is kept,
                // alongside the row list passed in as second.
                t.let { model ->
                    ZeroingProfileRowItemModel(
                        model.connectedProductId,
                        outerProfiles
                    )
                }
            }
            else -> {
                // The stream item must be Unit, so this mode only fits a stream of Unit signals;
                // any other item throws ClassCastException here.
                p1 as Unit
                // The hunting grounds replace the view model's list once the service emits.
                val viewModel = second as DiarySelteRiaViewModel
                (first as ISelteRiaService).getSelteRia(true).map {
                    viewModel.selteRia.replaceAll(it)
                }
            }
        }
    }
}
