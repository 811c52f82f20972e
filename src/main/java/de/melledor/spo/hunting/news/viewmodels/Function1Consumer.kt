package de.melledor.spo.hunting.news.viewmodels

import io.reactivex.functions.Consumer

/** Hands every value to [callback]; [caseIndex] only tells the call sites apart. */
class Function1Consumer(val caseIndex: Int, val callback: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Every branch calls callback the same way, so caseIndex never changes the outcome.
        when(caseIndex){
            0-> callback.invoke(value)
            1-> callback.invoke(value)
            2-> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
