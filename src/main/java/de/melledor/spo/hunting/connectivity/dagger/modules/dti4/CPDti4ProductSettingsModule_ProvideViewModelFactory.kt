/*
 * Builds a CPDti4ProductSettingsViewModel from five dependencies: the overview root view model,
 * the cached connected-product service, a TCP request interface, a UDP request interface and the
 * analytics provider. The service, UDP and analytics factories are kept as Providers of their
 * interfaces, while the root view model and the TCP interface arrive as plain Providers. get()
 * resolves all five in constructor order before creating the view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.UDPModule_ProvidesUDPServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPDti4ProductSettingsModule_ProvideViewModelFactory(module: CPDti4ProductSettingsModule,
                                                          rootViewModel: Provider<CPOverviewDti4RootViewModel>,
                                                          service: DataModule_ProvidesCachedConnFactory,
                                                          tcpRequestInterface: Provider<ITCPRequestInterface>,
                                                          udpRequestInterface: UDPModule_ProvidesUDPServiceFactory,
                                                          analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory) : Factory<Any>
{
    val module: CPDti4ProductSettingsModule = module
    val rootViewModel: Provider<CPOverviewDti4RootViewModel> = rootViewModel
    val service: Provider<IConnectedProductService> = service
    val tcpRequestInterface: Provider<ITCPRequestInterface> = tcpRequestInterface
    val udpRequestInterface: Provider<IUDPRequestInterface> = udpRequestInterface
    val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider
    /**
     * The root view model is fetched from its provider on every call. So this view model and the
     * one built by the data factory share a root view model only if both providers return the same
     * instance.
     */
    override fun get(): Any
    {
        val rootViewModel = rootViewModel.get()
        val service = service.get()
        val tcpRequestInterface = tcpRequestInterface.get()
        val udpRequestInterface = udpRequestInterface.get()
        val analyticsProvider = analyticsProvider.get()
        return CPDti4ProductSettingsViewModel(rootViewModel, service, tcpRequestInterface, udpRequestInterface,
                analyticsProvider)
    }

}
