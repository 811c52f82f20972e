package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import io.reactivex.functions.Function

/** Wraps a Kotlin function as a [Function]; [kind] only identifies the call site. */
class Function1Mapper<T : Any, R : Any>(val kind: Int, val function: (T) -> R) : Function<T, R> {

    /**
     * Declared so that Java callers see the checked Exception that Function.apply allows.
     */
    @Throws(Exception::class)
    override fun apply(t: T): R {
        return function.invoke(t)
    }

}
