/*
 * Dagger module binding IUDPRequestInterface to a UDPService wrapping the injected UdpClient.
 */
package de.melledor.spo.hunting.shared.api.udp

import dagger.Module
import dagger.Provides

@Module
class UDPModule {

    @Provides
    fun providesUDPService(
        client: UdpClient
    ): IUDPRequestInterface =
        UDPService(client)
}
