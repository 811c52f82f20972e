/*
 * Adapts a Kotlin function to an RxJava Function, returning its result for each non-null input.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import io.reactivex.functions.Function

class Mapper<T, R>(val kind: Int, val function: Function1<T, R>) : Function<T, R> {
    override fun apply(t: T & Any): R {
        return function.invoke(t)
    }
}
