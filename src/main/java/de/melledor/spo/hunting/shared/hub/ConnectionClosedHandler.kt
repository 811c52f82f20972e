/*
 * Reacts to an unexpected hub close by stopping the connection, re-registering services and
 * restarting with three delayed retries. It logs success and silently drops the error left after
 * the final attempt.
 */
package de.melledor.spo.hunting.shared.hub

import com.microsoft.signalr.OnClosedCallback
import io.reactivex.Completable

class ConnectionClosedHandler(private val hub: Hub) : OnClosedCallback {
    override fun invoke(e: Exception?) {
        // Only an unexpected close triggers a reconnect.
        if (e != null) {
            hub.connection.stop()
                    .andThen(Completable.create(HubRestartOnSubscribe(0, hub)))
                    .andThen(Completable.create(HubRestartOnSubscribe(1, hub)).retryWhen(DelayRetry()))
                    .subscribe(ConnectionStateAction(0, hub), InitializeErrorHandler)
        }
    }
}
