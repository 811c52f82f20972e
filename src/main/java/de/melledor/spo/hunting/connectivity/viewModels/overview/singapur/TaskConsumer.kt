/*
 * Adapts a Kotlin callback to an RxJava Consumer: accept hands each value, null included, to the
 * callback, and caseIndex only picks which when branch runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import io.reactivex.functions.Consumer

class TaskConsumer(val caseIndex: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Every branch, else included for indices outside 0 to 11, ends in the same
        // callback.invoke(value); run on caseIndex does not change the value passed.
        when (caseIndex) {
            0 -> callback.invoke(value)
            1 -> caseIndex.run { callback.invoke(value) }
            2 -> caseIndex.run { callback.invoke(value) }
            3 -> caseIndex.run { callback.invoke(value) }
            4 -> caseIndex.run { callback.invoke(value) }
            5 -> caseIndex.run { callback.invoke(value) }
            6 -> caseIndex.run { callback.invoke(value) }
            7 -> caseIndex.run { callback.invoke(value) }
            8 -> caseIndex.run { callback.invoke(value) }
            9 -> caseIndex.run { callback.invoke(value) }
            10 -> caseIndex.run { callback.invoke(value) }
            11 -> caseIndex.run { callback.invoke(value) }
            else -> caseIndex.run { callback.invoke(value) }
        }
    }
}
