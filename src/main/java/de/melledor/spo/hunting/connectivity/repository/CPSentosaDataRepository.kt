package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap

interface CPSentosaDataRepository {
    fun fetchDiagnostics(modelId: Int): SingleMap<*, *>
    fun storeDiagnostics(modelId: Int, response: SentosaApiDiagnosticDataModel)
    /**
     * Completion is delivered on whatever scheduler the implementation passes to observeOn, not on
     * the subscribing thread.
     */
    fun observeResults(): CompletableObserveOn
    /**
     * The success side effect runs before the value reaches the subscriber, once per subscription.
     */
    fun fetchWithCallback(modelId: Int): SingleDoOnSuccess<*>
    fun sendDiagnostics(model: SentosaModel): Single<SentosaApiDiagnosticDataModel>
}
