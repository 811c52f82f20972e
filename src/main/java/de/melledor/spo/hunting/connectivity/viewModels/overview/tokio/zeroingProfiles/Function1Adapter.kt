/*
 * Lets RxJava operators that take a Function, such as map or flatMap, call a Kotlin (Any) -> Any
 * function. The apply method hands its argument to the stored function and returns that function's
 * result unchanged.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin one-argument function to an RxJava [Function]; every case id invokes the wrapped function.
 */
class Function1Adapter(
    val caseId: Int,
    function: Function1<Any, Any>
) : Function<Any, Any> {
    /**
     * The constructor argument is kept as a read-only property, so the same function serves every
     * apply call for this adapter's lifetime.
     */
    val function = function
    override fun apply(t1: Any): Any? {
        // caseId has no effect on the result: for 0, 23 or any other value, the call is
        // function(t1).
        return when(caseId){
            0 -> function(t1)
            1 -> function(t1)
            2 -> function(t1)
            3 -> function(t1)

            4 -> function(t1)
            5 -> function(t1)
            6 -> function(t1)
            7 -> function(t1)
            8 -> function(t1)
            9 -> function(t1)
            10 -> function(t1)
            11 -> function(t1)
            12 -> function(t1)
            13 -> function(t1)
            14 -> function(t1)
            15 -> function(t1)
            16 -> function(t1)
            17 -> function(t1)
            18 -> function(t1)
            19 -> function(t1)
            20 -> function(t1)
            21 -> function(t1)
            22 -> function(t1)
            23 -> function(t1)

            else -> function(t1)
        }
    }

}
