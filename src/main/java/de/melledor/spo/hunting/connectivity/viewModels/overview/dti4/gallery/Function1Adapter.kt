/*
 * Wraps a Kotlin lambda as an RxJava Function so it can be passed to operators such as map and
 * onErrorResumeNext.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import io.reactivex.functions.Function

class Function1Adapter<T, R>(private val kind: Int, private val mapper: (T) -> R) : Function<T, R> {

    override fun apply(t: T & Any): R {
        return mapper(t)
    }

}
