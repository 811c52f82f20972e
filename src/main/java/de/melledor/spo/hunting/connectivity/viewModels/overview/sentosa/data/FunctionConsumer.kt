/*
 * Adapts a Kotlin function to an RxJava Consumer. The stored kind selects a branch in accept, but
 * every branch, including else for values outside 0 to 28, passes the value to the same function.
 * The result is therefore the same for any kind.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(
    private val kind: Int,
    private val function: Function1<T, Unit>
) : Consumer<T> {

    /**
     * The function is called once for each value that is accepted.
     */
    override fun accept(t: T) {
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            21 -> function.invoke(t)
            22 -> function.invoke(t)
            23 -> function.invoke(t)
            24 -> function.invoke(t)
            25 -> function.invoke(t)
            26 -> function.invoke(t)
            27 -> function.invoke(t)
            28 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
