/*
 * Returns the given Observable itself, adding no operators or subscriptions.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable

object PairingStatusIdentity : (Observable<*>) -> Observable<*> {
    override fun invoke(observable: Observable<*>): Observable<*> = observable
}
