/*
 * Adapts a one-argument lambda to an RxJava Function and narrows its result by branch. The lambda
 * runs, then its result goes through Class.cast against the class for that branch and comes back
 * unchanged or raises ClassCastException. Branches 0 to 21 all expect DelhiSyncData, and the rest
 * map to mode, lens, number and CompletableSource types.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Класс-обёртка над {Function}: приводит результат переданной функции к типу,
 * соответствующему ветке, для последующего вызова в пайплайне [DelhiBleController]
 */
class SyncDataFunction(
        private val branch: Int,
        private val function: (Any) -> Any
) :
        Function<Any, Any> {

    /**
     * Number branches use boxed classes because the lambda returns Any. Branch 24 accepts
     * java.lang.Float and 26 accepts java.lang.Integer, so an Int returned under branch 24 throws
     * rather than widening. Branches 22 and 28 both expect DelhiRecordingMode, and values above 28
     * or below 0 expect DelhiSceneMode.
     */
    @Throws(Exception::class)
    override fun apply(t: Any): Any = when (branch) {
        0 -> DelhiSyncData::class.java
        1 -> DelhiSyncData::class.java
        2 -> DelhiSyncData::class.java
        3 -> DelhiSyncData::class.java
        4 -> DelhiSyncData::class.java
        5 -> DelhiSyncData::class.java
        6 -> DelhiSyncData::class.java
        7 -> DelhiSyncData::class.java
        8 -> DelhiSyncData::class.java
        9 -> DelhiSyncData::class.java
        10 -> DelhiSyncData::class.java
        11 -> DelhiSyncData::class.java
        12 -> DelhiSyncData::class.java
        13 -> DelhiSyncData::class.java
        14 -> DelhiSyncData::class.java
        15 -> DelhiSyncData::class.java
        16 -> DelhiSyncData::class.java
        17 -> DelhiSyncData::class.java
        18 -> DelhiSyncData::class.java
        19 -> DelhiSyncData::class.java
        20 -> DelhiSyncData::class.java
        21 -> DelhiSyncData::class.java
        22 -> DelhiRecordingMode::class.java
        23 -> CompletableSource::class.java
        24 -> Float::class.javaObjectType
        25 -> DelhiLens::class.java
        26 -> Int::class.javaObjectType
        27 -> Boolean::class.javaObjectType
        28 -> DelhiRecordingMode::class.java
        else -> DelhiSceneMode::class.java
    }.cast(function(t))
}
