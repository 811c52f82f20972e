package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import io.reactivex.functions.BiFunction

// Every kind forwards both values to the wrapped function
class BiFunctionAdapter(val f: Function2<Any, Any, Any>, val kind: Int) :
    BiFunction<Any, Any, Any> {
    /**
     * Kinds other than 0 and 1 fall to else, so every kind behaves identically.
     */
    override fun apply(t: Any, u: Any): Any = when (kind) {
        0 -> f.invoke(t, u)
        1 -> f.invoke(t, u)
        else -> f.invoke(t, u)
    }
}
