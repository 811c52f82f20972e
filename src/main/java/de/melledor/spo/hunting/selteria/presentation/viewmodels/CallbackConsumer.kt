/*
 * Wraps an untyped Kotlin function as an Rx Consumer, so a view-model action can be passed to
 * calls such as doOnSuccess. Each time accept runs, it casts the stored function to take T, calls
 * it with the item and discards whatever it returns.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx [Consumer].
 */
class CallbackConsumer<T>(
    val caseIndex: Int,
    val function: Function1<*, *>,
) : Consumer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: T) {
        // The cast is unchecked, so a function whose parameter type doesn't match T fails only
        // when it is called, with a ClassCastException.
        val callback = function as (T) -> Any?
        when (caseIndex) {
            // Every branch, including else, makes the same call, so no value of caseIndex (21 as
            // passed by EntryTabsCommandAction, for example) changes the outcome.
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            7 -> callback.invoke(t)
            8 -> callback.invoke(t)
            9 -> callback.invoke(t)
            10 -> callback.invoke(t)
            11 -> callback.invoke(t)
            12 -> callback.invoke(t)
            13 -> callback.invoke(t)
            14 -> callback.invoke(t)
            15 -> callback.invoke(t)
            16 -> callback.invoke(t)
            17 -> callback.invoke(t)
            18 -> callback.invoke(t)
            19 -> callback.invoke(t)
            20 -> callback.invoke(t)
            21 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            24 -> callback.invoke(t)
            25 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
