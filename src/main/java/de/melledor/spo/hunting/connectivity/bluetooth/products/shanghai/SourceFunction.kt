package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function; the index selects the expected source type
internal class SourceFunction<T>(private val index: Int, private val function: (T) -> Any): Function<T, Any?> {
    /**
     * Indexes 0 and 1 must return a SingleSource and every higher index an ObservableSource;
     * otherwise ClassCastException.
     */
    override fun apply(t: T & Any): Any? = when (index) {
        0 -> function(t) as SingleSource<*>
        1 -> function(t) as SingleSource<*>
        2 -> function(t) as ObservableSource<*>
        else -> function(t) as ObservableSource<*>
    }
}
