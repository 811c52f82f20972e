/*
 * Combines a fixed sync data value with each diagnostic model it receives, for use as a mapping
 * function over diagnostic results.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

/**
 * The sync data is captured once at construction, so one instance always attaches the same
 * syncData to every diagnostic model it maps.
 */
class ShanghaiSyncProductDataFactory(
    private val syncData: ShanghaiSyncData
) : Function1<ShanghaiDiagnosticDataModel, ShanghaiSyncProductData> {

    override fun invoke(diagnosticData: ShanghaiDiagnosticDataModel): ShanghaiSyncProductData =
        ShanghaiSyncProductData(syncData, diagnosticData)
}
