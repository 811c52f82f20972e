/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed to operators
 * such as doOnSuccess. The function's return value is dropped. The kind is only carried along, and
 * callers pass their own number, as the settings switch does with 3.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings


import io.reactivex.functions.Consumer


/**
 * kind is not checked against a range, so any Int reaches the else branch and behaves the same.
 */
internal class FunctionConsumer<T>(val kind: Int, val function: Function1<T, Any>) : Consumer<T> {
    // Every kind forwards the value to the wrapped function.
    override fun accept(t: T) {
        when (kind) {
            0    -> function(t)
            1    -> function(t)
            2    -> function(t)
            3    -> function(t)
            4    -> function(t)
            5    -> function(t)
            6    -> function(t)
            7    -> function(t)
            8    -> function(t)
            9    -> function(t)
            10   -> function(t)
            11   -> function(t)
            12   -> function(t)
            13   -> function(t)
            14   -> function(t)
            15   -> function(t)
            16   -> function(t)
            17   -> function(t)
            18   -> function(t)
            19   -> function(t)
            20   -> function(t)
            21   -> function(t)
            22   -> function(t)
            23   -> function(t)
            24   -> function(t)
            25   -> function(t)
            26   -> function(t)
            27   -> function(t)
            28   -> function(t)
            else -> function(t)
        }
    }
}
