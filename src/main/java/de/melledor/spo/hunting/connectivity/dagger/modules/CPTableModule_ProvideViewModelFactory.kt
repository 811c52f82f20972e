/*
 * Produces a CPTableViewModel from the CPRootViewModel returned by rootViewModelProvider. Each
 * get() builds a new table view model, and whether the root view model is shared depends on the
 * provider passed in.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.CPTableViewModel

import javax.inject.Provider

public class CPTableModule_ProvideViewModelFactory : Factory<CPTableViewModel> {
    @JvmField
    public val module: CPTableModule

    @JvmField
    public val rootViewModelProvider: Provider<CPRootViewModel>

    public constructor(module: CPTableModule, rootViewModelProvider: Provider<CPRootViewModel>) {
        this.module = module
        this.rootViewModelProvider = rootViewModelProvider
    }

    public override fun `get`(): CPTableViewModel = CPTableViewModel(rootViewModelProvider.get())
}
