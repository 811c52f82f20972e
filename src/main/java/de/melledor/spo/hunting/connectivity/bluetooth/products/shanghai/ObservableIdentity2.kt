/*
 * Returns the given Observable unchanged, behaving exactly like ObservableIdentity.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable

internal object ObservableIdentity2 : (Observable<*>) -> Observable<*> {
    override fun invoke(observable: Observable<*>) = observable
}
