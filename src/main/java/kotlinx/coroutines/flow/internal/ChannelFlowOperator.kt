package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Base for operators on upstream q. Subclasses collect q in j, and a picks a direct or
 * channel-backed route to run it.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val q: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Collects upstream in newContext without dispatching
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // invoke withContextUndispatched
        withContextUndispatched(newContext, collector, threadContextElements(newContext)) { j(it) }
    }

    /**
     * Collects q into collector. Runs on the caller's coroutine in the fast paths, and inside the
     * producer via g otherwise.
     */
    abstract suspend fun j(collector: FlowCollector<T>)

    final override suspend fun a(collector: FlowCollector<T>) {
        // Fast path when no channel is needed (capacity -3)
        if (capacity == -3) {
            val collectContext = coroutineContext
            // Elements of context replace same-key elements of the caller's context, so adding
            // only a name leaves the dispatcher unchanged.
            val newContext = collectContext + context // compute resulting collect context
            // #1: If we are already in the correct context then we are good
            if (newContext == collectContext)
                return j(collector)
            // #2: if the result does not alter the dispatcher we can just make a suspending call to collectWithContextUndispatched
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Only non-dispatcher elements differ, so the context switch needs no dispatch and
                // emissions stay on the caller's thread.
                return collectWithContextUndispatched(
                    if (collector is SendingCollector || collector is NopCollector) collector else {
                        // Every other collector is wrapped so that its emits run back in
                        // collectContext.
                        UndispatchedContextCollector(collector, collectContext)
                    },
                    newContext
                )
            }
        }
        // #3 fallback
        return super<ChannelFlow>.a(collector)
    }

    final override suspend fun g(scope: ProducerScope<T>) {
        // Channel path: each upstream value is sent to the producer's channel.
        return j(SendingCollector(scope))
    }

    final override fun toString(): String {
        return "$q -> ${super<ChannelFlow>.toString()}"
    }
}
