/*
 * Wraps a single (Any?) -> Any? function so RxJava can use it as a Consumer or a Predicate, and
 * kind does not change the result.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Bridges a Kotlin function to RxJava's Consumer and Predicate
class Function1Adapter(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any>, Predicate<Any> {
    override fun accept(t: Any) {
        when(kind) {
            0 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
    /**
     * The function's result is cast to Boolean for every kind, so a non-Boolean result throws
     * ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return when(kind) {
            0 -> function.invoke(t)
                    as Boolean
            1 -> function.invoke(t)
                    as Boolean
            2 -> function.invoke(t)
                    as Boolean
            3 -> function.invoke(t)
                    as Boolean
            4 -> function.invoke(t)
                    as Boolean
            else -> function.invoke(t)
                    as Boolean
        }
    }
}
