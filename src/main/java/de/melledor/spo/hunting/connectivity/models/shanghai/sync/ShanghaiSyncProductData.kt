/*
 * Pairs one sync snapshot with its diagnostic data so both travel as a single value.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.sync

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

data class ShanghaiSyncProductData(
    val syncData: ShanghaiSyncData,
    val diagnosticData: ShanghaiDiagnosticDataModel
)
