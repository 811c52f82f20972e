/*
 * Wraps the reconnect steps as Completable sources, so ConnectionClosedHandler can chain them and
 * retry only the start step.
 */
package de.melledor.spo.hunting.shared.hub

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

// kind 0 re-registers the services, any other kind starts the hub again.
class HubRestartOnSubscribe(private val kind: Int, private val hub: Hub) :
                                                                         CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                hub.unregisterServices()
                hub.registerServices()
                emitter.onComplete()
            }
            else -> {
                // A failed start reaches the emitter as an error, which lets retryWhen resubscribe
                // and call start() again. A start that is skipped completes at once.
                hub.start()
                   .subscribe({ emitter.onComplete() }, ReconnectErrorHandler(emitter))
            }
        }
    }
}
