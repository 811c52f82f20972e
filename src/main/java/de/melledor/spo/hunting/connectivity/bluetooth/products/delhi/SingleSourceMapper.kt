/*
 * Wraps a Kotlin receiver lambda as an RxJava Function: apply runs it on each item and returns the
 * result as is after a cast chosen by kind. Every kind, including those outside 0..28, expects a
 * SingleSource except kind 3, which expects DelhiSyncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Applies the wrapped function and casts its result by kind
class SingleSourceMapper(
    private val kind: Int,
    private val function: Any.() -> Any?
) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The cast converts nothing and only verifies the type, so a mismatched or null result
        // throws from apply. A SingleSource of any element type passes because generics are
        // erased.
        return when (kind) {
            0 -> t.function() as SingleSource<Any>
            1 -> t.function() as SingleSource<Any>
            2 -> t.function() as SingleSource<Any>
            // The only branch that yields a plain value, so a lambda used with kind 3 must return
            // DelhiSyncData itself.
            3 -> t.function() as DelhiSyncData
            4 -> t.function() as SingleSource<Any>
            5 -> t.function() as SingleSource<Any>
            6 -> t.function() as SingleSource<Any>
            7 -> t.function() as SingleSource<Any>
            8 -> t.function() as SingleSource<Any>
            9 -> t.function() as SingleSource<Any>
            10 -> t.function() as SingleSource<Any>
            11 -> t.function() as SingleSource<Any>
            12 -> t.function() as SingleSource<Any>
            13 -> t.function() as SingleSource<Any>
            14 -> t.function() as SingleSource<Any>
            15 -> t.function() as SingleSource<Any>
            16 -> t.function() as SingleSource<Any>
            17 -> t.function() as SingleSource<Any>
            18 -> t.function() as SingleSource<Any>
            19 -> t.function() as SingleSource<Any>
            20 -> t.function() as SingleSource<Any>
            21 -> t.function() as SingleSource<Any>
            22 -> t.function() as SingleSource<Any>
            23 -> t.function() as SingleSource<Any>
            24 -> t.function() as SingleSource<Any>
            25 -> t.function() as SingleSource<Any>
            26 -> t.function() as SingleSource<Any>
            27 -> t.function() as SingleSource<Any>
            28 -> t.function() as SingleSource<Any>
            else -> t.function() as SingleSource<Any>
        }
    }
}
