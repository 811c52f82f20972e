package de.melledor.spo.hunting.connectivity.dialogs

import io.reactivex.functions.Consumer

// id tells which subscription created the consumer; every one forwards the value the same way
class CallbackConsumer<T>(val id: Int, private val callback: (T) -> Unit) : Consumer<T> {
    /**
     * Any exception thrown by callback passes straight out of accept.
     */
    override fun accept(t: T) {
        callback(t)
    }
}
