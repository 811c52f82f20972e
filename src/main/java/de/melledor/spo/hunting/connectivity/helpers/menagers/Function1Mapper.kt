/*
 * Follows the same pattern as Function1Adapter: it turns a Kotlin one-argument function into an
 * RxJava Function and casts the result by case id, here mostly to SingleSource or
 * ObservableSource.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Calls the wrapped function; the case id only fixes the type the result is cast to.
class Function1Mapper(
    private val caseId: Int,
    private val function: Function1<Any?, *>,
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // Ids 0 to 7 and 9 require a SingleSource, 8 an Int and 12 a String. Ids 10, 11 and 13,
        // and any id outside 0 to 13, require an ObservableSource. A mismatched result throws
        // ClassCastException.
        return when (caseId) {
            0 -> function(value) as SingleSource<*>
            1 -> function(value) as SingleSource<*>
            2 -> function(value) as SingleSource<*>
            3 -> function(value) as SingleSource<*>
            4 -> function(value) as SingleSource<*>
            5 -> function(value) as SingleSource<*>
            6 -> function(value) as SingleSource<*>
            7 -> function(value) as SingleSource<*>
            8 -> function(value) as Int
            9 -> function(value) as SingleSource<*>
            10 -> function(value) as ObservableSource<*>
            11 -> function(value) as ObservableSource<*>
            12 -> function(value) as String
            13 -> function(value) as ObservableSource<*>
            else -> function(value) as ObservableSource<*>
        }
    }

}
