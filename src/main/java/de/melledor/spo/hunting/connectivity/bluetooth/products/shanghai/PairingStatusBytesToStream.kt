/*
 * Emits each byte of the given array, in array order, as one item of an Observable.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable

object PairingStatusBytesToStream : (ByteArray) -> Observable<*> {
    override fun invoke(code: ByteArray): Observable<*> = Observable.fromIterable(code.toList())
}
