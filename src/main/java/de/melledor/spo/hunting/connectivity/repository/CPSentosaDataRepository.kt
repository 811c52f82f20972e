package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import io.reactivex.Completable
import io.reactivex.Single

interface CPSentosaDataRepository {
    /** The data screen values as last read from the device. */
    fun fetchDiagnostics(modelId: Int): Single<SentosaToDataModel>
    fun storeDiagnostics(modelId: Int, response: SentosaApiDiagnosticDataModel)
    /**
     * Resets the device; completion is delivered on the main thread.
     */
    fun observeResults(): Completable
    /**
     * Reads the data screen values from the device and keeps them for fetchDiagnostics.
     */
    fun fetchWithCallback(modelId: Int): Single<SentosaToDataModel>
    fun sendDiagnostics(model: SentosaModel): Single<SentosaApiDiagnosticDataModel>
}
