package de.melledor.spo.hunting.shared.extensions

import de.melledor.spo.hunting.command.rx.RxCommand

/**
 * Runs a command that takes no parameter; its results go to whoever subscribed to them.
 */
fun RxCommand<Unit, *>.subscribeResults() = execute(Unit)

/**
 * Runs a parameterless command for a screen that observes its results.
 */
fun bindToLifecycle(command: RxCommand<Unit, *>) = command.execute(Unit)
