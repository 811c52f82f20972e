package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import io.reactivex.functions.Function

/** Adapts a Kotlin function to an RxJava [Function]. */
 class Function1Wrapper<T, R>(
    val kind: Int,
    val function: (T) -> R,
) : Function<T, R> {
    /**
     * Any exception thrown by function propagates into the stream unchanged.
     */
    override fun apply(value: T & Any): R = function(value)
}
