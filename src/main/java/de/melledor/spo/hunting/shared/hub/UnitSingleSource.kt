/*
 * Emits Unit at once, and Hub.start wraps it to get a Completable that completes immediately.
 */
package de.melledor.spo.hunting.shared.hub

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

class UnitSingleSource : SingleSource<Unit> {
    override fun subscribe(observer: SingleObserver<in Unit>) {
        Single.just(Unit).subscribe(observer)
    }
}
