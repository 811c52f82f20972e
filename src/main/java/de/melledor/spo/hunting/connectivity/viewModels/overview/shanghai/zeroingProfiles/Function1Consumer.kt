package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import io.reactivex.functions.Consumer

/** Wraps a Kotlin function as a [Consumer]; [kind] only identifies the call site. */
class Function1Consumer<T : Any>(val kind: Int, val function: (T) -> Unit) : Consumer<T> {
    /**
     * Any exception thrown by function propagates out of accept unchanged.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }

}
