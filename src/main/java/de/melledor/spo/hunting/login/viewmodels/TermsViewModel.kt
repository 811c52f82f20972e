/*
 * Exposes one agree command that only passes its Unit argument through toDeferred, with no state
 * read or changed.
 */
package de.melledor.spo.hunting.login.viewmodels

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred
import org.jdeferred.Promise
import javax.inject.Inject

class TermsViewModel @Inject constructor() {

    val agreeCommand = PromiseCommand(this::agree)

    private fun agree(param: Unit): Promise<Unit, Throwable, Int> {
        return toDeferred(param)
    }
}
