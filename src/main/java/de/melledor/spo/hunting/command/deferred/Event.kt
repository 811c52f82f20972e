package de.melledor.spo.hunting.command.deferred

/**
 * An event with a single handler. Raising it without a handler does nothing.
 */
class Event<T> {
    @JvmField
    var handler: EventHandler<T>? = null

    operator fun invoke(args: T) {
        handler?.handle(args)
    }
}
