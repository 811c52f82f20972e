/*
 * Runs a Kotlin receiver lambda as an RxJava Function and checks its result against a type chosen
 * by kind: UInt, Int, String or Float for kinds 0 to 8, ObservableSource for 14, and SingleSource
 * for 9 to 13 and any other kind.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Applies the wrapped function and casts its result by kind
class ValueMapper(
    private val kind: Int,
    private val function: Any.() -> Any?
) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            // Only a boxed UInt passes here; an Int result fails, even with the same value.
            0 -> t.function() as UInt
            1 -> t.function() as String
            2 -> t.function() as UInt
            3 -> t.function() as UInt
            4 -> t.function() as UInt
            5 -> t.function() as Int
            6 -> t.function() as UInt
            7 -> t.function() as Int
            8 -> t.function() as Float
            9 -> t.function() as SingleSource<Any>
            10 -> t.function() as SingleSource<Any>
            11 -> t.function() as SingleSource<Any>
            12 -> t.function() as SingleSource<Any>
            13 -> t.function() as SingleSource<Any>
            14 -> t.function() as ObservableSource<Any>
            else -> t.function() as SingleSource<Any>
        }
    }
}
