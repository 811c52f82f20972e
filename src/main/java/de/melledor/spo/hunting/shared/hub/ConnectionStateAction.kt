/*
 * Runs as an RxJava Action at the end of a reconnect chain or a start call, and logs the outcome
 * with the hub's class name.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.HubConnectionState
import io.reactivex.functions.Action
import timber.log.Timber

// kind 0 logs a finished reconnect, any other kind runs when start() ends.
class ConnectionStateAction(
    private val kind: Int, private val hub: Hub

) : Action {
    override fun run() {
        when(kind) {
        0 -> Timber.d("hub ${hub.javaClass.simpleName}" + " reconnected")
        else -> {
            // doFinally runs this on success and on failure alike, so the next start() call can
            // always pass its compareAndSet.
            hub.starting.set(false)
            if (hub.connection.connectionState == HubConnectionState.CONNECTED) {
                Timber.d("hub ${hub.javaClass.simpleName}" + " started")
            } else {
                Timber.d("hub ${hub.javaClass.simpleName}" + " not started")
            }
        }
    }
    }
}
