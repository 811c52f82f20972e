/*
 * Aliases that run a parameterless RxCommand or deferred Command; the extension and top-level
 * forms differ only in name and call shape, not in behaviour.
 */
package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.command.rx.RxCommand
import org.jdeferred.Promise

// Shorthands for commands that take no parameter: each executes the command with Unit.

fun RxCommand<Unit, *>.execute() = execute(Unit)

/**
 * The deferred form's Promise reports failure as Throwable and progress as Int.
 */
fun <T> Command<Unit, T>.execute(): Promise<T, Throwable, Int> = execute(Unit)

fun executeCommand(command: RxCommand<Unit, *>) = command.execute(Unit)

fun RxCommand<Unit, *>.runCommand() = execute(Unit)

fun <T> Command<Unit, T>.runCommand(): Promise<T, Throwable, Int> = execute(Unit)

/**
 * Needed because this function and the runCommand extension would both compile to a static
 * runCommand taking an RxCommand in one class, which clashes on the JVM.
 */
@JvmName("runRxCommand")
fun runCommand(command: RxCommand<Unit, *>) = command.execute(Unit)

fun RxCommand<Unit, *>.bindCommand() = execute(Unit)

@JvmName("bindRxCommand")
fun bindCommand(command: RxCommand<Unit, *>) = command.execute(Unit)

fun executeRxCommand(command: RxCommand<Unit, *>) = command.execute(Unit)

fun RxCommand<Unit, *>.subscribeCommand() = execute(Unit)

fun <T> Command<Unit, T>.subscribeCommand(): Promise<T, Throwable, Int> = execute(Unit)

fun observeCommand(command: RxCommand<Unit, *>) = command.execute(Unit)

fun triggerCommand(command: RxCommand<Unit, *>) = command.execute(Unit)
