/*
 * Lets one target object act as an RxJava three-value combiner or as an event handler.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import de.melledor.spo.hunting.command.deferred.EventHandler

import io.reactivex.functions.Function3

class EventFunction(val target: Any) : Function3<Any, Any, Any, Any>, EventHandler<Any?> {
    override fun apply(a: Any, b: Any, c: Any): Any = (target as (Any, Any, Any) -> Any).invoke(a, b, c)
    /**
     * The target must be a CPOverviewDelhiViewModel here, or the cast throws ClassCastException.
     */
    override fun handle(eventArgs: Any?) {
        (target as CPOverviewDelhiViewModel).updateSyncState()
    }
}
