/*
 * Returns the given Observable unchanged, as a function object for composing streams.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable

internal object ObservableIdentity : (Observable<*>) -> Observable<*> {
    override fun invoke(observable: Observable<*>) = observable
}
