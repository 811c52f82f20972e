/*
 * A command whose action returns a jdeferred promise: the action is wrapped in a CommandHandler,
 * then in a CommandAction, and handed to the Command base class.
 */
package de.melledor.spo.hunting.command.relay

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.command.deferred.CommandAction
import de.melledor.spo.hunting.command.deferred.CommandHandler

import org.jdeferred.Promise

@Deprecated("Please use RxCommand")
class PromiseCommand<TParam, TResult>(action: (TParam) -> Promise<TResult, Throwable, Int>)
    : Command<TParam, TResult>(CommandAction(CommandHandler(action)))
