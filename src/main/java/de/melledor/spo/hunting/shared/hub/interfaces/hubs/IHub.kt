/*
 * A hub contract: an event stream of Unit, plus start and stop as Completables.
 */
package de.melledor.spo.hunting.shared.hub.interfaces.hubs

import io.reactivex.Completable
import io.reactivex.Observable

interface IHub {
    val events: Observable<Unit>
    fun start(): Completable
    fun stop(): Completable
}
