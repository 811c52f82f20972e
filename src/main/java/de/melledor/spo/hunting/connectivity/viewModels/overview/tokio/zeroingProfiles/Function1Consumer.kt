package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin one-argument function to an RxJava [Consumer]; every case id invokes the wrapped function.
 */
class Function1Consumer(
    val caseId: Int,
    function: Function1<Any, Any>)  : Consumer<Any> {

    val function = function
    /**
     * Every caseId calls the wrapped function the same way. Its return value is discarded, because
     * a Consumer returns nothing.
     */
    override fun accept(t: Any) {
        when(caseId){
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)

            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)

            11 -> function(t)
            else -> function(t)

        }

        return
    }
}
