/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so that it can be handed to
 * subscribe. The function's Unit result is dropped, and nothing here catches an exception it
 * throws, so the exception leaves accept. Because value is typed Any, only non-null values are
 * accepted.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val index: Int,
    private val function: Function1<Any, Unit>
) : Consumer<Any>
{
    // Every index forwards the value unchanged to the wrapped function
    override fun accept(value: Any)
    {
        // Example: index 3 and index 99 both end in function.invoke(value). Behavior differs per
        // index only if one of these branches is edited.
        when(index)
        {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            19 -> function.invoke(value)
            20 -> function.invoke(value)
            21 -> function.invoke(value)
            22 -> function.invoke(value)
            23 -> function.invoke(value)
            24 -> function.invoke(value)
            25 -> function.invoke(value)
            26 -> function.invoke(value)
            27 -> function.invoke(value)
            28 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
