package de.melledor.spo.hunting.shared.data

import org.jdeferred.Promise

/**
 * Command to send connectivity check shanghai requests to the API.
 */
internal class CheckShanghaiCommand(
    private val receiver: AssetsUpdater
) : (String) -> Promise<*, *, *> {
    /**
     * Invokes the action.
     */
    operator override fun invoke(input: String): Promise<*, *, *> {
        // The product number is passed through unchanged to the receiver.
        return receiver.checkShanghai(input)
    }
}
