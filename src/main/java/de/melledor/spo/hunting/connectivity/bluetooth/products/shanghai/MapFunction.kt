/*
 * Wraps a Kotlin lambda as an RxJava Function whose result type is chosen by the index given at
 * construction. apply runs the lambda and casts its result to the type for that index. These types
 * include a diagnostic data model, Int, String, ByteArray and Single or Observable sources. A
 * result of any other type makes apply throw a ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function; the index selects the expected result type
internal class MapFunction<T>(private val index: Int, private val function: (T) -> Any): Function<T, Any?> {
    /**
     * The lambda returns a non-null Any, so the result is never null despite the Any? return type.
     */
    override fun apply(t: T & Any): Any? = when (index) {
        0 -> function(t) as ShanghaiDiagnosticDataModel
        1 -> function(t) as Int
        2 -> function(t) as SingleSource<*>
        3 -> function(t) as SingleSource<*>
        4 -> function(t) as SingleSource<*>
        5 -> function(t) as SingleSource<*>
        6 -> function(t) as SingleSource<*>
        7 -> function(t) as SingleSource<*>
        8 -> function(t) as SingleSource<*>
        9 -> function(t) as SingleSource<*>
        10 -> function(t) as SingleSource<*>
        11 -> function(t) as SingleSource<*>
        12 -> function(t) as SingleSource<*>
        13 -> function(t) as SingleSource<*>
        14 -> function(t) as SingleSource<*>
        15 -> function(t) as Int
        16 -> function(t) as String
        17 -> function(t) as SingleSource<*>
        18 -> function(t) as String
        19 -> function(t) as Int
        20 -> function(t) as Int
        21 -> function(t) as ObservableSource<*>
        22 -> function(t) as ObservableSource<*>
        23 -> function(t) as ByteArray
        24 -> function(t) as ObservableSource<*>
        25 -> function(t) as ByteArray
        26 -> function(t) as Int
        27 -> function(t) as String
        28 -> function(t) as Int
        else -> function(t) as SingleSource<*>
    }
}
