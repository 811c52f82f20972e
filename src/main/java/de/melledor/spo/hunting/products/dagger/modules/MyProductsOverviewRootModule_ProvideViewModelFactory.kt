/*
 * Builds the overview root view model from a products database.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import javax.inject.Provider

class MyProductsOverviewRootModule_ProvideViewModelFactory(
    val module: MyProductsOverviewRootModule,
    val databaseProvider: Provider<IProductsDatabase>
) : Factory<Any> {

    /**
     * A new view model is constructed per call; the database comes from whatever the provider
     * returns.
     */
    override fun get() = MPProductOverviewRootViewModel(
        databaseProvider.get()
    )
}
