/*
 * Adapts a Kotlin function to an RxJava Consumer: the step only picks a branch, and every branch,
 * including the fallback, calls the action with the received value and discards its result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import io.reactivex.functions.Consumer

class NonNullFunction1Consumer(val step: Int, val action: Function1<Any?, Any?>) : Consumer<Any> {
    override fun accept(t: Any?) {
        // Since all branches behave the same, the step number changes nothing here, and a new step
        // needs no new branch because else already covers it.
        when (step) {
            21 ->
                action(t)
            20 ->
                action(t)
            19 ->
                action(t)
            18 ->
                action(t)
            17 ->
                action(t)
            16 ->
                action(t)
            15 ->
                action(t)
            14 ->
                action(t)
            13 ->
                action(t)
            12 ->
                action(t)
            11 ->
                action(t)
            10 ->
                action(t)
            9 ->
                action(t)
            8 ->
                action(t)
            7 ->
                action(t)
            6 ->
                action(t)
            5 ->
                action(t)
            4 ->
                action(t)
            3 ->
                action(t)
            2 ->
                action(t)
            1 ->
                action(t)
            else ->
                action(t)
        }
    }
}
