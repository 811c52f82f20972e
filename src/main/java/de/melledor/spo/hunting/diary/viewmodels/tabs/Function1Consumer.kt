package de.melledor.spo.hunting.diary.viewmodels.tabs

import io.reactivex.functions.Consumer

// Passes each value on to the wrapped Kotlin function
class Function1Consumer<T>(private val i: Int, private val function: (T) -> Any?) : Consumer<T> {

    /**
     * The function's return value is discarded, and its exceptions reach the caller.
     */
    override fun accept(value: T) {
        function.invoke(value)
    }

}
