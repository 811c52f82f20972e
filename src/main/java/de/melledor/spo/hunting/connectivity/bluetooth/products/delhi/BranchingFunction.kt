/*
 * Adapts a one-argument lambda to an RxJava Function whose output is type-checked by branch. The
 * lambda runs first, then Class.cast returns its result as is or throws ClassCastException, which
 * inside an RxJava operator ends the stream with an error.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Класс-обёртка над {Function}: приводит результат переданной функции к типу,
 * соответствующему ветке, для последующего вызова в пайплайне [DelhiBleController]
 */
class BranchingFunction(private val branch: Int, private val function: (Any) -> Any) :
        Function<Any, Any> {

    /**
     * Branches 19 and 22 expect String, 21 a CompletableSource, 24 the boxed java.lang.Boolean, 25
     * the boxed kotlin.ULong, and 26 and 28 any java.util.List whatever its element type, since
     * generics are erased. For example, branch 19 with a lambda returning 42 throws
     * ClassCastException, while any branch above 28 or below 0 falls back to SingleSource.
     */
    @Throws(Exception::class)
    override fun apply(t: Any): Any = when (branch) {
        0 -> SingleSource::class.java
        1 -> SingleSource::class.java
        2 -> SingleSource::class.java
        3 -> SingleSource::class.java
        4 -> SingleSource::class.java
        5 -> SingleSource::class.java
        6 -> SingleSource::class.java
        7 -> SingleSource::class.java
        8 -> SingleSource::class.java
        9 -> SingleSource::class.java
        10 -> SingleSource::class.java
        11 -> SingleSource::class.java
        12 -> SingleSource::class.java
        13 -> SingleSource::class.java
        14 -> SingleSource::class.java
        15 -> SingleSource::class.java
        16 -> SingleSource::class.java
        17 -> SingleSource::class.java
        18 -> SingleSource::class.java
        19 -> String::class.java
        20 -> SingleSource::class.java
        21 -> CompletableSource::class.java
        22 -> String::class.java
        23 -> DelhiDateFormat::class.java
        24 -> Boolean::class.javaObjectType
        25 -> ULong::class.java
        26 -> List::class.java
        27 -> DelhiTimeFormat::class.java
        28 -> List::class.java
        else -> SingleSource::class.java
    }.cast(function(t))
}
