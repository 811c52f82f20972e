/*
 * Builds MPRootViewModel from filter settings, the cached products service and the products
 * database.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.products.viewModels.MPRootViewModel
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedMyProductsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import javax.inject.Provider

/**
 * The filter settings parameter is the concrete factory from MyProductsRootModule, so each view
 * model gets a freshly built MyProductFilterSettings.
 */
class MyProductsRootModule_ProvideViewModelFactory(
    val module: MyProductsRootModule,
    val myProductFilterSettingsProvider: MyProductsRootModule_ProvideDiaryFilterSettingsFactory,
    val impServiceProvider: DataModule_ProvidesCachedMyProductsFactory,
    val databaseProvider: Provider<IProductsDatabase>
) : Factory<Any> {

    override fun get() = MPRootViewModel(
        myProductFilterSettingsProvider.get(),
        impServiceProvider.get(),
        databaseProvider.get()
    )
}
