package de.melledor.spo.hunting.command.deferred

import org.jdeferred.Promise

/**
 * Runs a CommandHandler so that the command always gets a promise: an exception thrown by the
 * handler becomes a rejected promise, and a handler that returns no promise counts as done with
 * null.
 */
class CommandAction<TParam, TResult>(private val handler: CommandHandler<TParam>) {

    @Suppress("UNCHECKED_CAST")
    fun run(param: TParam): Promise<TResult, Throwable, Int> = try {
        (handler(param) as Promise<TResult, Throwable, Int>?) ?: Deferred<TResult>().resolve(null)
    } catch (e: Exception) {
        Deferred<TResult>().reject(e)
    }
}
