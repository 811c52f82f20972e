/*
 * Gives each subscriber a no-op disposable first, as the Observer contract requires before any
 * onNext, then pushes one Unit value.
 */
package de.melledor.spo.hunting.connectivity.service

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class UnitObservableSource(@JvmField val type: Int) : ObservableSource<Unit> {

    // Emits a single Unit and never completes
    override fun subscribe(observer: Observer<in Unit>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(
            Unit
        )
    }
}
