/*
 * Wraps a Kotlin lambda as an RxJava Function whose result is checked against the source type the
 * mode expects, for use where operators need a CompletableSource or SingleSource.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Modes 0, 2 to 5 and 8 to 12 expect a CompletableSource; 1, 6, 7, 13 to 17 and any other value
 * expect a SingleSource.
 */
class FunctionAdapter(private val mode: Int, private val mapper: (Any) -> Any) : Function<Any, Any>  {
    /**
     * The cast returns the mapper's object unchanged and only checks its type; a mismatch, e.g.
     * mode 1 given a Completable, throws ClassCastException, which the calling Rx operator reports
     * as onError.
     */
    override fun apply(t: Any): Any {
        return when(mode) {
            0 ->  mapper(t) as CompletableSource
            1 ->  mapper(t) as SingleSource<*>
            2 ->  mapper(t) as CompletableSource
            3 ->  mapper(t) as CompletableSource

            4 ->  mapper(t) as CompletableSource
            5 ->  mapper(t) as CompletableSource
            6 ->  mapper(t) as SingleSource<*>
            7 ->  mapper(t) as SingleSource<*>

            8 -> mapper(t) as CompletableSource
            9 -> mapper(t) as CompletableSource
            10 -> mapper(t) as CompletableSource
            11 -> mapper(t) as CompletableSource
            12 -> mapper(t) as CompletableSource
            13 -> mapper(t) as SingleSource<*>

            14 -> mapper(t) as SingleSource<*>
            15 -> mapper(t) as SingleSource<*>

            16 -> mapper(t) as SingleSource<*>
            17 -> mapper(t) as SingleSource<*>

            else -> mapper(t) as SingleSource<*>
        }
    }
}
