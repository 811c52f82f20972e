/*
 * Wraps a Kotlin function as an RxJava Function and casts its output by kind: kinds 0 and 4 to
 * List, 1 to Boolean, 2 and 3 to Unit, and any other kind to BallisticGroupModel. A result of
 * another type makes apply throw ClassCastException, and the List cast cannot check element types.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import io.reactivex.functions.Function

class MappingFunction(val kind: Int, val function: Function1<Any?, Any>) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        when(kind) {
            0 -> {
                return function.invoke(t) as List<*>
            }
            1 -> {
                return function.invoke(t) as Boolean
            }
            2 -> {
                return function.invoke(t) as Unit
            }
            3 -> {
                return function.invoke(t) as Unit
            }
            4 -> {
                return function.invoke(t) as List<*>
            }
            else -> {
                return function.invoke(t) as BallisticGroupModel
            }
        }
    }

}
