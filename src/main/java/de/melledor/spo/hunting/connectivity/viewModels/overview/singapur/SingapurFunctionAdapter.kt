/*
 * Wraps a Kotlin lambda as an RxJava Function. Every kind code, listed or not, applies mapper to
 * the non-null input in the same way.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import io.reactivex.functions.Function

class SingapurFunctionAdapter<T, R>(
    private val kind: Int,
    private val mapper: (data: T) -> R
) : Function<T, R> {
    override fun apply(t: T & Any) = when (kind) {
        0x0 -> {
            mapper.invoke(t)
        }
        0x1, 0x2, 0x3, 0x4 -> {
            mapper.invoke(t)
        }
        else -> {
            mapper.invoke(t)
        }
    }
}
