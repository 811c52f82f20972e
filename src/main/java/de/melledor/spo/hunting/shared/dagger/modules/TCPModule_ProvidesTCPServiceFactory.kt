/*
 * Binds ITCPRequestInterface to a new TCPService. The service wraps a DefaultTcpClient and an
 * ITCPResponseMapper, both fetched from their providers each time get() runs.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient_Factory
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.api.tcp.mappers.ITCPResponseMapper

import javax.inject.Provider

class TCPModule_ProvidesTCPServiceFactory(
  val module: TCPModule,
  clientProvider: DefaultTcpClient_Factory,
  val responseMapperProvider: Provider<ITCPResponseMapper>
) : Factory<ITCPRequestInterface> {
  /**
   * The concrete client factory is typed as Provider<DefaultTcpClient>, so only its get() is used.
   */
  val clientProvider: Provider<DefaultTcpClient> = clientProvider

  override fun get(): ITCPRequestInterface {
    val client = clientProvider.get()
    val responseMapper = responseMapperProvider.get()
    return TCPService(client, responseMapper)
  }
}
