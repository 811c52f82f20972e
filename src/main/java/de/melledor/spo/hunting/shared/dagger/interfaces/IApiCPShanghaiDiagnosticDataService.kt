/*
 * Loads a ShanghaiDiagnosticDataModel by integer id and saves a whole model, both asynchronously.
 * Save resolves with a model of the same type, and failures arrive as a Throwable.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import org.jdeferred.Promise

interface IApiCPShanghaiDiagnosticDataService {
    fun loadDiagnosticData(id: Int): Promise<ShanghaiDiagnosticDataModel, Throwable, Int>

    fun saveDiagnosticData(model: ShanghaiDiagnosticDataModel): Promise<ShanghaiDiagnosticDataModel, Throwable, Int>
}
