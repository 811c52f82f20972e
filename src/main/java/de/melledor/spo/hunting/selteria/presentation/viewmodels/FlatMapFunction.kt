/*
 * Wraps an untyped Kotlin function as an Rx Function: apply runs it on the non-null input and
 * casts the result to a type picked by caseIndex, then to R. The per-case cast makes a mapper that
 * returns the wrong type fail right there with a ClassCastException, while the final cast to R is
 * unchecked. Callers in this package use indexes 13 to 22; for example, 16 expects a Disposable
 * and 17 a Unit.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [caseIndex] selects the result type the function yields.
 */
class FlatMapFunction<T, R>(
    val caseIndex: Int,
    val function: Function1<*, *>,
) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R {
        val mapper = function as (T) -> Any
        return when (caseIndex) {
            0 -> mapper.invoke(t) as HuntingGroundPoiModel
            1 -> mapper.invoke(t) as HuntingGroundModel
            2 -> mapper.invoke(t) as HuntingGroundModel
            3 -> mapper.invoke(t) as HuntingGroundModel
            // SingleSource cases such as 21 serve flatMap, where the mapper has to return another
            // Single.
            4 -> mapper.invoke(t) as SingleSource<*>
            5 -> mapper.invoke(t) as SingleSource<*>
            6 -> mapper.invoke(t) as HuntingGroundModel
            7 -> mapper.invoke(t) as HuntingGroundModel
            8 -> mapper.invoke(t) as HuntingGroundModel
            9 -> mapper.invoke(t) as HuntingGroundModel
            10 -> mapper.invoke(t) as HuntingGroundModel
            11 -> mapper.invoke(t) as SingleSource<*>
            12 -> mapper.invoke(t) as SingleSource<*>
            // Index 13 is what CommandDispatcher uses to drop a HubMarkNoticedResult; a lambda
            // that returns Unit passes this cast.
            13 -> mapper.invoke(t) as Unit
            14 -> mapper.invoke(t) as Disposable
            15 -> mapper.invoke(t) as Unit
            16 -> mapper.invoke(t) as Disposable
            17 -> mapper.invoke(t) as Unit
            18 -> mapper.invoke(t) as Unit
            19 -> mapper.invoke(t) as HuntingGroundPoiModel
            20 -> mapper.invoke(t) as HuntingGroundModel
            21 -> mapper.invoke(t) as SingleSource<*>
            22 -> mapper.invoke(t) as Unit
            23 -> mapper.invoke(t) as Disposable
            24 -> mapper.invoke(t) as Unit
            25 -> mapper.invoke(t) as SingleSource<*>
            26 -> mapper.invoke(t) as SingleSource<*>
            27 -> mapper.invoke(t) as Unit
            // Index 28 and every other value, negatives included, expect a SingleSource.
            28 -> mapper.invoke(t) as SingleSource<*>
            else -> mapper.invoke(t) as SingleSource<*>
        } as R
    }
}
