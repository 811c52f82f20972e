/*
 * Wraps an untyped lambda as an RxJava Function and casts its result by index: 0 to Unit, 3 to
 * Boolean and any other index to SingleSource, throwing ClassCastException on a mismatch.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class Dti4FunctionMapper(
    private val index: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any> {

    override fun apply(move: Any): Any = when (index) {
        0 -> function(move) as Unit
        1 -> function(move) as SingleSource<*>
        2 -> function(move) as SingleSource<*>
        3 -> function(move) as Boolean
        4 -> function(move) as SingleSource<*>
        else -> function(move) as SingleSource<*>
    }
}
