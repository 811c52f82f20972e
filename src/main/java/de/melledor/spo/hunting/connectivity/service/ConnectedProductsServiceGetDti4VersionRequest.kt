/*
 * Defers IApiConnService.getVersionInfoB until invoked, returning its Promise with all three type
 * arguments unknown to callers.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import org.jdeferred.Promise

class ConnectedProductsServiceGetDti4VersionRequest(private val service: IApiConnService): () -> (Promise<*, *, *>) {
    override fun invoke(): Promise<*, *, *> {
        return service.getVersionInfoB()
    }
}
