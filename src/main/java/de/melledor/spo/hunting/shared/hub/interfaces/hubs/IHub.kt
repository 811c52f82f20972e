package de.melledor.spo.hunting.shared.hub.interfaces.hubs

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.observable.ObservableHide

interface IHub {
    val events: ObservableHide<*>
    /**
     * Completion or failure is reported asynchronously through the returned Completable.
     */
    fun start(): Completable
    fun stop(): CompletableAndThenCompletable
}
