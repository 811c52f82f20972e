/*
 * Produces a CPSingapurProductSettingsViewModel that combines the Singapur overview root view
 * model, the connected product service, TCP and UDP request interfaces and analytics. Providers
 * are read once per get, in field order, and the results go straight to the constructor in that
 * same order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.UDPModule_ProvidesUDPServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurProductSettingsModule_ProvideViewModelFactory(
  public val module: CPSingapurProductSettingsModule,
  rootModelProvider: Provider<*>,
  connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory,
  tcpRequestInterfaceProvider: Provider<*>,
  udpRequestInterfaceProvider: UDPModule_ProvidesUDPServiceFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
) : Factory<Any> {
  /**
   * Two parameters are untyped Provider<*> and three are concrete factory classes. Each is retyped
   * by an unchecked cast into the public fields. A provider that yields the wrong type fails with
   * a ClassCastException at the matching line of get, not at construction.
   */
  public val rootModelProvider: Provider<CPOverviewSingapurRootViewModel> =
      rootModelProvider as Provider<CPOverviewSingapurRootViewModel>
  public val connectedProductServiceProvider: Provider<IConnectedProductService> =
      connectedProductServiceProvider as Provider<IConnectedProductService>
  public val tcpRequestInterfaceProvider: Provider<ITCPRequestInterface> =
      tcpRequestInterfaceProvider as Provider<ITCPRequestInterface>
  public val udpRequestInterfaceProvider: Provider<IUDPRequestInterface> =
      udpRequestInterfaceProvider as Provider<IUDPRequestInterface>
  public val analyticsProvider: Provider<IAnalyticsProvider> =
      analyticsProvider as Provider<IAnalyticsProvider>

  public override fun `get`(): Any {
    // The root model is fetched first, before any networking interface. Whether it is the same
    // instance the data view model factory receives depends on the provider supplied, not on this
    // class.
    val model: CPOverviewSingapurRootViewModel = rootModelProvider.get()
    val connectedProductService: IConnectedProductService = connectedProductServiceProvider.get()
    val tcpRequestInterface: ITCPRequestInterface = tcpRequestInterfaceProvider.get()
    val udpRequestInterface: IUDPRequestInterface = udpRequestInterfaceProvider.get()
    val analytics: IAnalyticsProvider = analyticsProvider.get()
    return CPSingapurProductSettingsViewModel(model, connectedProductService, tcpRequestInterface,
        udpRequestInterface, analytics)
  }
}
