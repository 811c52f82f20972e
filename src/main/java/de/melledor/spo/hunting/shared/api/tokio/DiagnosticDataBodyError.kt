/*
 * Routes a failure of the diagnostic-data body request into the Single, so it ends with that
 * exception instead of a value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDiagnosticDataModel
import io.reactivex.SingleEmitter

internal class DiagnosticDataBodyError(
    private val emitter: SingleEmitter<TokioDiagnosticDataModel>
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
