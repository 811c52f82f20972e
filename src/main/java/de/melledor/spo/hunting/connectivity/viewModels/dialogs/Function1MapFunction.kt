/*
 * Adapts a Kotlin one-argument function to an RxJava Function and casts its result to the type
 * that the id expects. That type is SingleSource for most ids used with flatMap, and otherwise
 * Pair, ShanghaiModel, ShanghaiConnectionResult, Publisher or ObservableSource. The cast only
 * checks the result and passes the same object on. A mismatch throws ClassCastException, which an
 * RxJava operator calling apply turns into an error signal downstream.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class Function1MapFunction(private val id: Int, private val f: Function1<Any?, Any>) : Function<Any?, Any> {

    /**
     * Ids above 28 or below 0 fall to else and expect an ObservableSource. For example, id 15,
     * which ConnectOnSubscribe uses, expects a SingleSource.
     */
    override fun apply(t: Any) = when (id) {
        0 -> f(t) as SingleSource<*>
        1 -> f(t) as Pair<*, *>
        2 -> f(t) as ShanghaiModel
        3 -> f(t) as ShanghaiConnectionResult
        4 -> f(t) as SingleSource<*>
        5 -> f(t) as Pair<*, *>
        6 -> f(t) as SingleSource<*>
        7 -> f(t) as SingleSource<*>
        8 -> f(t) as SingleSource<*>
        9 -> f(t) as SingleSource<*>
        10 -> f(t) as SingleSource<*>
        11 -> f(t) as SingleSource<*>
        12 -> f(t) as Pair<*, *>
        13 -> f(t) as Publisher<*>
        14 -> f(t) as SingleSource<*>
        15 -> f(t) as SingleSource<*>
        16 -> f(t) as ObservableSource<*>
        17 -> f(t) as SingleSource<*>
        18 -> f(t) as SingleSource<*>
        19 -> f(t) as SingleSource<*>
        20 -> f(t) as SingleSource<*>
        21 -> f(t) as SingleSource<*>
        22 -> f(t) as Publisher<*>
        23 -> f(t) as SingleSource<*>
        24 -> f(t) as SingleSource<*>
        25 -> f(t) as ObservableSource<*>
        26 -> f(t) as SingleSource<*>
        27 -> f(t) as SingleSource<*>
        28 -> f(t) as ObservableSource<*>
        else -> f(t) as ObservableSource<*>
    }
}
