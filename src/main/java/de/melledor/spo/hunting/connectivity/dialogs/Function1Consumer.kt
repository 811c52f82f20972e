package de.melledor.spo.hunting.connectivity.dialogs

import io.reactivex.functions.Consumer

// Every selector value forwards the emitted value to the callback unchanged
class Function1Consumer(private val selector: Int, private val callback: (Any?) -> Unit) :
    Consumer<Any?> {
    /**
     * A null emission reaches the callback as null.
     */
    override fun accept(model: Any?) {
        callback.invoke(model)
    }

}
