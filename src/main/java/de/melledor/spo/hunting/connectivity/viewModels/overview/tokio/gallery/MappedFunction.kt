/*
 * Wraps a Kotlin lambda as an RxJava Function: each input goes to mapper, and the result is cast
 * to a type chosen by functionId before it is returned.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MappedFunction(
    val functionId: Int,
    val mapper: (Any?) -> Any?
) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        // Generics are erased, so the SingleSource and List casts check only the outer type and
        // not the element types. The Boolean and Unit casts throw on a null result or a result of
        // another type. Any id outside 0 to 10 takes the List branch.
        return when (functionId) {
            0 -> mapper(t) as SingleSource<Any>
            1 -> mapper(t) as Boolean
            2 -> mapper(t) as SingleSource<Any>
            3 -> mapper(t) as SingleSource<Any>
            4 -> mapper(t) as Unit
            5 -> mapper(t) as Unit
            6 -> mapper(t) as List<Any>
            7 -> mapper(t) as List<Any>
            8 -> mapper(t) as Unit
            9 -> mapper(t) as SingleSource<Any>
            10 -> mapper(t) as SingleSource<Any>
            else -> mapper(t) as List<Any>
        }
    }
}
