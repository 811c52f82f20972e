package de.melledor.spo.hunting.shared.data

import org.jdeferred.Promise

/**
 * Command to send connectivity check singapur requests to the API.
 */
internal class CheckSingapurCommand(
        private val receiver: AssetsUpdater
) : (Pair<String, Boolean>) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: Pair<String, Boolean>): Promise<*, *, *> {
        // The pair holds a product number and a flag; CheckAllSingapurMapper sends true, then
        // false.
        return receiver.checkSingapur(input)
    }
}
