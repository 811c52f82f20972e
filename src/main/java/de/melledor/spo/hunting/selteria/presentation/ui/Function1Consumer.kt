package de.melledor.spo.hunting.selteria.presentation.ui

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to an RxJava Consumer so it can be passed where RxJava expects one.
 */
class Function1Consumer<T>(
    val caseIndex: Int,
    val callback: (T) -> Unit
) : Consumer<T> {

    // The index only tells the call sites apart; every case forwards the value unchanged.
    override fun accept(value: T) {
        callback.invoke(value)
    }
}
