/*
 * Passes a finished connection result straight to the emitter's onSuccess. Unlike the error path
 * it does no disposal check, and a disposed emitter ignores the late value.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import io.reactivex.SingleEmitter

class EmitSuccessFunction(
    private val emitter: SingleEmitter<Pair<Dti4ConnectionResult, String>>
) : Function1<Pair<Dti4ConnectionResult, String>, Unit> {
    override fun invoke(p1: Pair<Dti4ConnectionResult, String>) {
        emitter.onSuccess(p1)
    }
}
