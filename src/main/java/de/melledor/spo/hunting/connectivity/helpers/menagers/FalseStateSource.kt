/*
 * An ObservableSource that hands false to whoever subscribes. Every case branch does the same
 * thing, so the case id has no effect on the output.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.ObservableSource
import io.reactivex.Observer

// Emits a single false to each subscriber without completing.
class FalseStateSource(
    private val caseId: Int,
) : ObservableSource<Boolean> {
    /**
     * Each subscribe call delivers its single false directly on the subscribing thread.
     */
    override fun subscribe(observer: Observer<in Boolean>) {
        when (caseId) {
            0 -> {
                observer.onNext(false)
            }

            1 -> {
                observer.onNext(false)
            }

            2 -> {
                observer.onNext(false)
            }

            3 -> {
                observer.onNext(false)
            }

            else -> {
                observer.onNext(false)
            }
        }
    }
}
