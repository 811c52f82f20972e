/*
 * Declares a cache that saves Shanghai diagnostic data models and reads one back by Int profile,
 * possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

interface ICPShanghaiDiagnosticDataCache {
    fun saveDiagnostic(data: ShanghaiDiagnosticDataModel)

    fun getDiagnostic(profile: Int): ShanghaiDiagnosticDataModel?
}
