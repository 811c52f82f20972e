/*
 * Ends the file-header Single with the exception reported for the all-settings header request, so
 * subscribers get onError rather than a header.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.SingleEmitter

internal class AllSettingsHeaderError(
    private val emitter: SingleEmitter<TokioFileHeaderModel>
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
