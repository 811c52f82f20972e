/*
 * Adapts a Kotlin one-argument function to RxJava's Function so it can be passed to operators such
 * as flatMap, and casts the function's result to R.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import io.reactivex.functions.Function

class Function1Dispatcher<T, R>(
    val branch: Int,
    val mapper: Function1<T, R>,
) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: T & Any): R = mapper(input) as R
}
