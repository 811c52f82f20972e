/*
 * Adapts a Kotlin one-argument function to an RxJava Function. It returns the function's result
 * unchanged but casts it to the type chosen by caseIndex. A result of the wrong type throws
 * ClassCastException inside apply, which RxJava passes down the stream as an error. None of the
 * target types is nullable, so a null result fails every branch. Any index outside 0 to 28,
 * including negative values, falls through to the HuntingGroundAreaModel cast.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class Function1Adapter(
    private val caseIndex: Int,
    private val function: Function1<Any, Any?>
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        return when {
            // SingleSource branches suit flatMap-style operators. TokioFunction uses index 2 after
            // flatMap and index 3 after a verify step.
            caseIndex == 0 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 1 -> {
                // Boolean branches suit map or predicate steps. TokioFunction uses index 1 to map
                // cached products to a Boolean.
                function(t) as Boolean
            }

            caseIndex == 2 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 3 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 4 -> {
                function(t) as SingleSource<*>
            }
            caseIndex == 5 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 6 -> {
                function(t) as String
            }

            caseIndex == 7 -> {
                function(t) as String
            }

            caseIndex == 8 -> {
                // Unit casts accept only the Unit object, so the wrapped function must end in a
                // side effect and return nothing else.
                function(t) as Unit
            }

            caseIndex == 9 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 10 -> {
                function(t) as Boolean
            }

            caseIndex == 11 -> {
                function(t) as Boolean
            }

            caseIndex == 12 -> {
                function(t) as Boolean
            }

            caseIndex == 13 -> {
                function(t) as Boolean
            }

            caseIndex == 14 -> {
                function(t) as Unit
            }

            caseIndex == 15 -> {
                function(t) as Unit
            }

            caseIndex == 16 -> {
                function(t) as Unit
            }

            caseIndex == 17 -> {
                function(t) as Unit
            }

            caseIndex == 18 -> {
                function(t) as Unit
            }

            caseIndex == 19 -> {
                function(t) as Unit
            }

            caseIndex == 20 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 21 -> {
                function(t) as SingleSource<*>
            }

            caseIndex == 22 -> {
                function(t) as DiaryGroupModel
            }

            caseIndex == 23 -> {
                function(t) as Unit
            }

            caseIndex == 24 -> {
                // Any List passes this cast; element types are not checked.
                function(t) as List<*>
            }

            caseIndex == 25 -> {
                function(t) as Boolean
            }

            caseIndex == 26 -> {
                function(t) as Unit
            }

            caseIndex == 27 -> {
                function(t) as Unit
            }

            // The same cast as the else branch, so index 28 and any unlisted index behave alike.
            caseIndex == 28 -> {
                function(t) as HuntingGroundAreaModel
            }

            else -> function(t) as HuntingGroundAreaModel
        }
    }
}
