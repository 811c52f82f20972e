/*
 * Creates a CPTokioChangePasswordDialogViewModel on demand from four dependencies: the Tokio root
 * view model, a connected-product service, a Tokio product service and an encryption helper.
 * Unlike the other change-password factories in this package, it needs the extra Tokio-specific
 * service. Each dependency is read through a Provider field set from the factory passed to the
 * constructor, and the result is returned typed as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPTokioChangePasswordDialogViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Provider

class CPTokioChangePasswordDialogModule_ProvideViewModelFactory(module: de.melledor.spo.hunting.connectivity.dagger.modules.productscards.CPTokioChangePasswordDialogModule, rootViewModelProvider: javax.inject.Provider<de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel>, serviceProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory, tokioProductServiceProvider: de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory, encryptionHelperProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory) :
        Factory<Any> {
    @JvmField
    val module: CPTokioChangePasswordDialogModule = module

    @JvmField
    val rootViewModelProvider: Provider<CPOverviewTokioRootViewModel> = rootViewModelProvider

    @JvmField
    val serviceProvider: Provider<IConnectedProductService> = serviceProvider

    /**
     * Kept separate from serviceProvider; the view model receives both services.
     */
    @JvmField
    val tokioProductServiceProvider: Provider<ITokioProductService> = tokioProductServiceProvider

    @JvmField
    val encryptionHelperProvider: Provider<IEncryptionHelper> = encryptionHelperProvider

    /**
     * Every call resolves all four providers again and passes them in the constructor's order:
     * root, connected-product service, Tokio service, encryption helper.
     */
    override fun get(): Any {
        val root = rootViewModelProvider.get()
        val service = serviceProvider.get()
        val tokioProductService = tokioProductServiceProvider.get()
        val encryptionHelper = encryptionHelperProvider.get()
        return CPTokioChangePasswordDialogViewModel(root, service, tokioProductService, encryptionHelper)
    }
}
