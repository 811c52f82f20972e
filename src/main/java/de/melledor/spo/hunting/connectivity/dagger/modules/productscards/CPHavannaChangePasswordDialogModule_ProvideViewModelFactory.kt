/*
 * Creates a CPHavannaChangePasswordDialogViewModel on demand from the Singapur root view model, a
 * connected-product service and an encryption helper, each pulled from a provider field. The
 * concrete service and encryption factories passed to the constructor are kept only as plain
 * Provider types, which get() reads. The value comes back typed as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPHavannaChangePasswordDialogViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Provider

class CPHavannaChangePasswordDialogModule_ProvideViewModelFactory(module: de.melledor.spo.hunting.connectivity.dagger.modules.productscards.CPHavannaChangePasswordDialogModule, rootViewModelProvider: javax.inject.Provider<de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel>, serviceProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory, encryptionHelperProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory) :
        Factory<Any> {
    @JvmField
    val module: CPHavannaChangePasswordDialogModule = module

    @JvmField
    val rootViewModelProvider: Provider<CPOverviewSingapurRootViewModel> = rootViewModelProvider

    @JvmField
    val serviceProvider: Provider<IConnectedProductService> = serviceProvider

    @JvmField
    val encryptionHelperProvider: Provider<IEncryptionHelper> = encryptionHelperProvider

    /**
     * Resolves the three providers once per call, in the order the view model constructor expects
     * them, then passes them straight through.
     */
    override fun get(): Any {
        val root = rootViewModelProvider.get()
        val service = serviceProvider.get()
        val encryptionHelper = encryptionHelperProvider.get()
        return CPHavannaChangePasswordDialogViewModel(root, service, encryptionHelper)
    }
}
