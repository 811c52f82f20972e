/*
 * Bridges a JDeferred promise to an RxJava Single: the resolved result is cast to DelhiModel and
 * emitted as a successful DelhiConnectionResult with the flag set to true.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import io.reactivex.SingleEmitter
import org.jdeferred.DoneCallback

class DelhiResultCallback(val emitter: SingleEmitter<DelhiConnectionResult>) : DoneCallback<Any> {

    override fun onDone(result: Any?) {
        val delhi = result as DelhiModel

        emitter.onSuccess(
            DelhiConnectionResult(delhi, true)
        )
    }
}
