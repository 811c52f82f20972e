/*
 * Used with andThen, so the subject emits only after the preceding connection start or stop has
 * completed.
 */
package de.melledor.spo.hunting.shared.hub

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

// kind 0 signals a stop, any other kind a start.
class HubSubjectNotifier(private val kind: Int, private val hub: Hub) : CompletableSource {
    override fun subscribe(cs: CompletableObserver) {
        when (kind) {
            0 -> hub.stoppedSubject.onNext(Unit)
            else -> hub.startedSubject.onNext(Unit)
        }
        // Completes the observer after emitting, so the chain continues.
        Completable.complete().subscribe(cs)
    }
}
