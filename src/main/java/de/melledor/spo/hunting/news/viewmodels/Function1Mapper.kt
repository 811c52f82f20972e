/*
 * Wraps a one-argument Kotlin function as an RxJava Function so it can be passed to map or
 * flatMap, and checks the result with a cast chosen by caseIndex. Every cast is to a nullable
 * type, so a null result passes through. A non-null result of another type throws
 * ClassCastException. Several indexes share a target type and act the same.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.shared.models.UserInfoModel

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Applies [function] and checks the result against the type the call site picked by [caseIndex]. */
class Function1Mapper(val caseIndex: Int, function: Function1<*, Any?>) : Function<Any?, Any?> {
    /**
     * The input type is not checked here; any Function1 is invoked with the raw Any? input.
     */
    @Suppress("UNCHECKED_CAST")
    val function = function as Function1<Any?, Any?>

    override fun apply(input: Any): Any? {
        when(caseIndex){
            0-> {
                return function.invoke(input)as List<*>?
            }
            1-> {
                return function.invoke(input)as UserInfoModel?
            }
            2-> {
                return function.invoke(input)as Unit?
            }
            3-> {
                // Case 3 backs a flatMap in NewsFiltersLoader, so the result must be a
                // SingleSource; case 4 backs the map after it.
                return function.invoke(input)as SingleSource<*>?
            }
            4-> {
                return function.invoke(input)as Unit?
            }
            5-> {
                return function.invoke(input) as ObservableSource<*>?
            }
            6-> {
                return function.invoke(input) as Boolean?

            }
            7-> {
                return function.invoke(input) as Boolean?

            }
            8-> {
                return function.invoke(input) as Boolean?

            }
            9-> {
                return function.invoke(input) as List<*>?
            }
            else -> {
                return function.invoke(input)as SingleSource<*>?
            }
        }

    }
}
