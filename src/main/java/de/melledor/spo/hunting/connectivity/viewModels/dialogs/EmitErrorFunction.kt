/*
 * Forwards an upstream error to the connection emitter and drops it when the emitter is already
 * disposed, for example after the timeout has ended the Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import io.reactivex.SingleEmitter

class EmitErrorFunction(
    private val emitter: SingleEmitter<Pair<Dti4ConnectionResult, String>>
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(p1)
        }
    }
}
