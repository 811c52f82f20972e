/*
 * Adapts a Kotlin receiver lambda to the RxJava Function interface: apply runs the lambda on the
 * incoming item and returns its result unchanged after checking it against a type chosen by kind.
 * Most kinds expect a SingleSource, but kind 3 and every kind outside 0..28 expect an Int, kind 4
 * a DelhiRecordingMode and kind 5 Unit.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Applies the wrapped function and casts its result by kind
class MixedMapper(
    private val kind: Int,
    private val function: Any.() -> Any?
) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        // A result of another type, or null, makes the cast throw out of apply. The SingleSource
        // type argument is erased, so only the interface is checked.
        return when (kind) {
            0 -> t.function() as SingleSource<Any>
            1 -> t.function() as SingleSource<Any>
            2 -> t.function() as SingleSource<Any>
            3 -> t.function() as Int
            4 -> t.function() as DelhiRecordingMode
            // Passes only when the lambda returns the Unit object, as a block without a value
            // does.
            5 -> t.function() as Unit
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
            else -> t.function() as Int
        }
    }
}
