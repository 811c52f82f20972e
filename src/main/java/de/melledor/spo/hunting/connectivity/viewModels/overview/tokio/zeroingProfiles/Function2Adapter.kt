package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import io.reactivex.functions.BiFunction

/**
 * Adapts a Kotlin two-argument function to an RxJava [BiFunction]; every case id invokes the wrapped function.
 */
class Function2Adapter(function: Function2<Any, Any, Any>,
val caseId: Int
) : BiFunction<Any,Any, Any> {

    val function = function

    /**
     * Every caseId, known or not, calls the same function, so the id never changes the result. The
     * function must not return null, because RxJava rejects null values.
     */
    override fun apply(t1: Any, t2: Any): Any {

        return when(caseId){
            0-> {
                function(t1, t2)
            }

            1 -> {
                function(t1, t2)
            }

            2 -> {
                function(t1, t2)
            }

            else -> {
                function(t1, t2)
            }
        }
    }
}
