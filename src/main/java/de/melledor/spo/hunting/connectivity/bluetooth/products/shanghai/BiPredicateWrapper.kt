/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiPredicate; test passes both non-null arguments
 * straight to the lambda and returns its Boolean answer.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.functions.BiPredicate

// Adapts a Kotlin function to RxJava's BiPredicate
internal class BiPredicateWrapper<T1, T2>(
    private val function: (T1, T2) -> Boolean,
    private val index: Int
): BiPredicate<T1, T2> {
    override fun test(t1: T1 & Any, t2: T2 & Any): Boolean = when (index) {
        0 -> function(t1, t2)
        1 -> function(t1, t2)
        2 -> function(t1, t2)
        3 -> function(t1, t2)
        else -> function(t1, t2)
    }
}
