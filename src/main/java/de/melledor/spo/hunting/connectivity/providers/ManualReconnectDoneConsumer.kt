/*
 * Listens on manualReconnectSubject and completes the decision wait so the manual reconnect step
 * follows.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter

internal class ManualReconnectDoneConsumer(private val emitter: CompletableEmitter): (Unit) -> Unit {
override fun invoke(signal: Unit) {
            emitter.onComplete()
          }
}
