package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ManualReconnectWaiter2(
    val updater: CPSingapurFirmwareUpdater,
    val type: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Type 0 hands the same emitter to both subscriptions, so the decision and the
        // confirmation can each end the Completable. Any other type waits on the cancel subject
        // only.
        when (type) {
            0 -> {
                // wait on the manual reconnect decision
                updater.manualReconnectSubject.firstOrError().subscribe(
                    FunctionConsumer(18, ManualReconnectDecisionOne(emitter))
                )

                updater.confirmationSubject.firstOrError().subscribe(
                    FunctionConsumer(19, ManualReconnectDecisionTwo(emitter))
                )
            }

            else -> {
                // wait for the manual reconnect
                updater.cancelSubject.firstOrError().subscribe(
                    FunctionConsumer(20, ManualReconnectWait(emitter))
                )
            }
        }
    }
}
