/*
 * Listens on confirmationSubject and completes waitForManualReconnect's wait so the connection
 * check runs.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter

internal class ManualReconnectCompleteConsumer(private val emitter: CompletableEmitter): (Unit) -> Unit {
override fun invoke(signal: Unit) {
          emitter.onComplete()
        }
}
