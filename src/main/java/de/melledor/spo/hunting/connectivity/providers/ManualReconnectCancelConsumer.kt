/*
 * Listens on cancelSubject during the reconnect decision and fails that wait, which becomes the
 * Cancelled state.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter

internal class ManualReconnectCancelConsumer(private val emitter: CompletableEmitter): (Unit) -> Unit {
override fun invoke(signal: Unit) {
          emitter.onError(Exception("Reconnection cancelled"))
        }
}
