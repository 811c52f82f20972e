package de.melledor.spo.hunting.command.deferred

import org.jdeferred.Promise

/**
 * The work of a Command: starts it for the parameter and returns its promise (null counts as
 * done with null).
 */
fun interface CommandHandler<in TParam> {
    operator fun invoke(param: TParam): Promise<*, *, *>?
}
