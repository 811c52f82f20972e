/*
 * Routes a failure of the all-settings body request into the Single, so it ends with that
 * exception instead of a value.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioAllSettingsApiModel
import io.reactivex.SingleEmitter

internal class AllSettingsBodyError(
    private val emitter: SingleEmitter<TokioAllSettingsApiModel>
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        emitter.onError(exception)
    }
}
