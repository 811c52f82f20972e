/*
 * Lets a Kotlin lambda serve as an RxJava BiFunction or Function5, the combiner shapes used by zip
 * over two or five sources.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaApiDiagnosticDataModel
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5

class FunctionAdapter(
    @JvmField val function: Function<*>,
    @JvmField val kind: Int
) : BiFunction<Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any {
        // kind picks the expected result type: 0 means Sentosa, 1 means Singapur, and anything
        // else means Dti4. The two inputs are passed on in order.
        return when (kind) {
            0 -> (function as (Any?, Any?) -> SentosaToDataModel).invoke(t1, t2)
            1 -> (function as (Any?, Any?) -> SingapurToDataModel).invoke(t1, t2)
            else -> (function as (Any?, Any?) -> Dti4ToDataModel).invoke(t1, t2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        one: Any,
        two: Any,
        three: Any,
        four: Any,
        five: Any
    ): SentosaApiDiagnosticDataModel {
        // Ignores kind and always treats function as a five-argument lambda producing
        // SentosaApiDiagnosticDataModel.
        return (function as (Any?, Any?, Any?, Any?, Any?) -> SentosaApiDiagnosticDataModel).invoke(
            one, two, three, four, five
        )
    }
}
