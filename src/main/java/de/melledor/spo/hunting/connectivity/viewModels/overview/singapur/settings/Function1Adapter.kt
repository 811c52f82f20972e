/*
 * Wraps a Kotlin function as an RxJava Function and returns its result unchanged, after a cast
 * that throws unless kinds 0 to 4 return Unit and other kinds a SingleSource.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class Function1Adapter<T, R>(
    private val kind: Int,
    private val function: Function1<T, R>
) : Function<T, R> {
    override fun apply(t: T & Any): R {
        val result = function.invoke(t)
        // kinds 0 to 4 yield Unit, all others a single
        when (kind) {
            0, 1, 2, 3, 4 -> result as Unit
            else -> result as SingleSource<*>
        }
        return result
    }
}
