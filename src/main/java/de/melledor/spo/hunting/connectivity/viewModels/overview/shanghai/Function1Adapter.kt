/*
 * Lets a Kotlin one-argument lambda be used wherever RxJava expects a Function, such as in map or
 * flatMap.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import io.reactivex.functions.Function

class Function1Adapter(
    val kind: Int,
    val function: Function1<Any, Any>
) : Function<Any, Any> {

    /**
     * Every branch, else included, passes the input straight to function, so kind never changes
     * the result; anything the lambda throws goes on into the Rx chain.
     */
    override fun apply(it: Any): Any = when (kind) {
        1 -> function.invoke(it)
        2 -> function.invoke(it)
        3 -> function.invoke(it)
        4 -> function.invoke(it)
        5 -> function.invoke(it)
        6 -> function.invoke(it)
        7 -> function.invoke(it)
        8 -> function.invoke(it)
        9 -> function.invoke(it)
        10 -> function.invoke(it)
        11 -> function.invoke(it)
        12 -> function.invoke(it)
        13 -> function.invoke(it)
        14 ->  function.invoke(it)
        0 ->  function.invoke(it)
        15 -> function.invoke(it)
        16 -> function.invoke(it)
        17 -> function.invoke(it)
        else -> function.invoke(it)
    }

}
