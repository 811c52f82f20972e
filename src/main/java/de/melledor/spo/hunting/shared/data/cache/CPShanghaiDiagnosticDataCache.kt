/*
 * Stores and looks up Shanghai diagnostic data by integer ID under the key held in PRIMARY. Saving
 * passes the model's own offline value as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiDiagnosticDataCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CPShanghaiDiagnosticDataCache @Inject constructor(
    dbProvider: CacheDbProvider
): CacheGroup<ShanghaiDiagnosticDataModel>(dbProvider), ICPShanghaiDiagnosticDataCache
{
    // The flag comes from the model, so online and offline copies are stored with different flags.
    override fun saveDiagnostic(model: ShanghaiDiagnosticDataModel)
        = storeEntryFlagged(model, model.offline)

    // The ID is turned into a string key. A missing entry returns null, with no default model in
    // its place.
    override fun getDiagnostic(id: Int): ShanghaiDiagnosticDataModel? {
        return getEntry(PRIMARY, id.toString(), ShanghaiDiagnosticDataModel::class.java)
    }

    // This is an instance property rather than a companion constant, but each instance holds the
    // same value.
    private val PRIMARY = "connectivity.product.settings.diagnosticData"
}
