/*
 * Lets Kotlin lambdas serve as Rx operator functions. TokioSettingsFunction uses indices 0-3 with
 * flatMap and onErrorResumeNext, and indices 4-7 with map.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Adapts a Kotlin function to an Rx [Function]; indices 0-3 yield a [SingleSource], the others [Unit]. */
class Function1Adapter<R>(
    private val caseIndex: Int,
    private val function: Function1<Any, Any>
) : Function<Any, R> {
    /**
     * Only the casts to SingleSource and Unit are checked when the code runs, and a result of
     * another type throws ClassCastException. The outer cast to R is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R = when (caseIndex) {
        0 -> function.invoke(t) as SingleSource<*>
        1 -> function.invoke(t) as SingleSource<*>
        2 -> function.invoke(t) as SingleSource<*>
        3 -> function.invoke(t) as SingleSource<*>
        4 -> function.invoke(t) as Unit
        5 -> function.invoke(t) as Unit
        6 -> function.invoke(t) as Unit
        else -> function.invoke(t) as Unit
    } as R
}
