/*
 * Fails the pending connection Single with ConnectionTimeoutException when the timer fires, unless
 * the view model's connected flag is already true or the emitter was disposed.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import io.reactivex.SingleEmitter

class ConnectTimeoutFunction(
    private val viewModel: CPConnectingDti4ViewModel,
    private val emitter: SingleEmitter<Pair<Dti4ConnectionResult, String>>
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        if (!viewModel.connected && !emitter.isDisposed) {
            emitter.onError(ConnectionTimeoutException())
        }
    }
}
