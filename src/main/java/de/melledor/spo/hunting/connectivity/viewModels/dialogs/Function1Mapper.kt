/*
 * Adapts a Kotlin function to an RxJava Function, casting the function's result to the type its
 * step selects, so the type the call site expects is checked at runtime.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class Function1Mapper(val step: Int, val function: Function1<Any?, Any?>) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Casts to generic types are unchecked, so only the outer type is verified; for example,
        // step 16 passes any SingleSource. A Unit cast fails with ClassCastException if the
        // function returns anything else, and unlisted steps fall through to SingleSource.
        return when (step) {
            16 ->
                function(t) as SingleSource<String>
            15 ->
                function(t) as Unit
            14 ->
                function(t) as Unit
            13 ->
                function(t) as ObservableSource<out Any>
            12 ->
                function(t) as SingleSource<*>
            11 ->
                function(t) as SingleSource<*>
            10 ->
                function(t) as SingleSource<*>
            9 ->
                function(t) as SingleSource<*>
            8 ->
                function(t) as Unit
            7 ->
                function(t) as Unit
            6 ->
                function(t) as SingleSource<DelhiModel>
            5 ->
                function(t) as SingleSource<String>
            4 ->
                function(t) as Unit
            3 ->
                function(t) as Unit
            2 ->
                function(t) as SingleSource<Any?>
            1 ->
                function(t) as DelhiModel
            0 ->
                function(t) as ObservableSource<Unit>
            else ->
                function(t) as SingleSource<*>
        }
    }
}
