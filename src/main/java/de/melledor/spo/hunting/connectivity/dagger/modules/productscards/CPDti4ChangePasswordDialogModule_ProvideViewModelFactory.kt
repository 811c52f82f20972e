/*
 * Creates a CPDti4ChangePasswordDialogViewModel on demand from three dependencies, each pulled
 * from a provider: the Dti4 root view model, a connected-product service and an encryption helper.
 * The constructor takes concrete provider factories and stores them as plain Provider fields,
 * which get() then reads. Results are returned as Any, so consumers cast them.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4ChangePasswordDialogViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import javax.inject.Provider

class CPDti4ChangePasswordDialogModule_ProvideViewModelFactory(module: de.melledor.spo.hunting.connectivity.dagger.modules.productscards.CPDti4ChangePasswordDialogModule, rootViewModelProvider: javax.inject.Provider<de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel>, serviceProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory, encryptionHelperProvider: de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory) :
        Factory<Any> {
    @JvmField
    val module: CPDti4ChangePasswordDialogModule = module

    @JvmField
    val rootViewModelProvider: Provider<CPOverviewDti4RootViewModel> = rootViewModelProvider

    @JvmField
    val serviceProvider: Provider<IConnectedProductService> = serviceProvider

    @JvmField
    val encryptionHelperProvider: Provider<IEncryptionHelper> = encryptionHelperProvider

    /**
     * Each call resolves every provider afresh, in the constructor's argument order, so any
     * sharing of instances between calls comes from the providers' own scoping.
     */
    override fun get(): Any {
        val root = rootViewModelProvider.get()
        val service = serviceProvider.get()
        val encryptionHelper = encryptionHelperProvider.get()
        return CPDti4ChangePasswordDialogViewModel(root, service, encryptionHelper)
    }
}
