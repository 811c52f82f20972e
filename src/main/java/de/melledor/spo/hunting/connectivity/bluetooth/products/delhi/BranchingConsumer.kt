/*
 * Adapts a one-argument lambda to an RxJava Consumer; whatever the branch value, accept passes the
 * item straight to that lambda.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.functions.Consumer

class BranchingConsumer(private val branch: Int, private val function: (Any) -> Unit) :
        Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(t: Any) {
        when (branch) {
            0 -> function(t)
            1 -> function(t)
            else -> function(t)
        }
    }
}
