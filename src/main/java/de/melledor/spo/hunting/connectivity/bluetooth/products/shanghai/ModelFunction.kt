/*
 * Wraps a Kotlin lambda as an RxJava Function and checks its result against a type picked by the
 * index fixed at construction. apply runs the lambda once per value and casts the result to the
 * type for that index. These types include settings, sync and zeroing-profile models,
 * ShanghaiBleModel, ShanghaiDiagnosticHeaderModel, CommandValue, lists, byte arrays and Single or
 * Observable sources. A result of another type makes apply throw a ClassCastException, which
 * RxJava routes to the stream's error path.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncProductData
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function; the index selects the expected result type
internal class ModelFunction<T>(private val index: Int, private val function: (T) -> Any): Function<T, Any?> {
    /**
     * Indexes outside 0 to 28 fall to the else branch and expect a SingleSource.
     */
    override fun apply(t: T & Any): Any? = when (index) {
        0 -> function(t) as Int
        1 -> function(t) as ShanghaiSettingsDataModel
        2 -> function(t) as ShanghaiSyncProductData
        3 -> function(t) as ShanghaiSyncData
        // The List<*> cast only checks that the result is a List; element types are erased and go
        // unchecked.
        4 -> function(t) as List<*>
        5 -> function(t) as ByteArray
        6 -> function(t) as ShanghaiBleModel
        7 -> function(t) as SingleSource<*>
        8 -> function(t) as ShanghaiSettingsDataModel
        9 -> function(t) as ObservableSource<*>
        10 -> function(t) as ObservableSource<*>
        11 -> function(t) as CommandValue
        12 -> function(t) as SingleSource<*>
        13 -> function(t) as SingleSource<*>
        14 -> function(t) as SingleSource<*>
        15 -> function(t) as SingleSource<*>
        16 -> function(t) as SingleSource<*>
        17 -> function(t) as SingleSource<*>
        18 -> function(t) as SingleSource<*>
        19 -> function(t) as SingleSource<*>
        20 -> function(t) as SingleSource<*>
        21 -> function(t) as ZeroingProfileDeviationPoint
        22 -> function(t) as SingleSource<*>
        23 -> function(t) as SingleSource<*>
        24 -> function(t) as SingleSource<*>
        25 -> function(t) as SingleSource<*>
        26 -> function(t) as SingleSource<*>
        27 -> function(t) as SingleSource<*>
        28 -> function(t) as ShanghaiDiagnosticHeaderModel
        else -> function(t) as SingleSource<*>
    }
}
