/*
 * An RxJava Action that, when run, emits ConnectionState.None through the manager's
 * connectionState; each case id leads to that same emission.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.functions.Action

class ConnectionResetAction(
    private val manager: CPDelhiConnectionManager,
    private val caseId: Int,
) : Action {
    override fun run() {
        when (caseId) {
            0 -> manager.connectionState.onNext(
                ConnectionState.None
            )

            else -> manager.connectionState.onNext(
                ConnectionState.None
            )
        }
    }
}
