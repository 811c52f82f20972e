/*
 * A command built from an existing CommandHandler, which is wrapped in a CommandAction for the
 * Command base class; its second type parameter is only passed on to Command.
 */
package de.melledor.spo.hunting.command.relay

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.command.deferred.CommandAction
import de.melledor.spo.hunting.command.deferred.CommandHandler

@Deprecated(message = "Please use newer Command", replaceWith = ReplaceWith("PromiseCommand", "de.melledor.spo.hunting.shared.commands"))
class RelayCommand<TCommand, TEventArgs>(handler: CommandHandler<TCommand>) :
        Command<TCommand, TEventArgs>(
                CommandAction(handler))
