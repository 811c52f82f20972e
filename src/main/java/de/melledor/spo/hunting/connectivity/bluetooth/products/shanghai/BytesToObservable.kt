/*
 * Turns a byte array into an Observable that emits each byte in order, one item per byte, and
 * completes right away for an empty array.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Observable

internal object BytesToObservable : (ByteArray) -> Observable<*> {
    override fun invoke(bytes: ByteArray) = Observable.fromIterable(bytes.toMutableList())
}
