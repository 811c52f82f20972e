package de.melledor.spo.hunting.connectivity.service

import io.reactivex.functions.BiFunction

class Function2BiFunction(
    @JvmField val function: Function2<Any?, Any?, Any?>,
    @JvmField val type: Int
) : BiFunction<Any?, Any?, Pair<*, *>?> {

    /**
     * Any result that is not a Pair throws ClassCastException; Rx takes no null here either.
     */
    override fun apply(t1: Any, t2: Any): Pair<*, *> {
        ConnectedProductsService.productChangedSubject
        return function.invoke(
            t1,
            t2
        ) as Pair<*, *>
    }
}
