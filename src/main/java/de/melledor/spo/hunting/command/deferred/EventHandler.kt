package de.melledor.spo.hunting.command.deferred

/**
 * Receives the arguments of an Event.
 */
fun interface EventHandler<in T> {
    fun handle(args: T)
}
