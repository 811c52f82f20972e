/*
 * Dagger factory that constructs a new MPCategoryViewModel on every get() call. It uses the
 * create-root view model and the products database, each resolved from its provider at call time.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.products.viewModels.detail.create.MPCategoryViewModel
import de.melledor.spo.hunting.products.viewModels.detail.create.MPCreateRootViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import javax.inject.Provider

class MyProductsCategoryModule_ProvideMPCategoryViewModelFactory(
  val module: MyProductsCategoryModule,
  val rootViewModelProvider: Provider<MPCreateRootViewModel>,
  val databaseProvider: Provider<IProductsDatabase>
) : Factory<MPCategoryViewModel> {
  override fun get(): MPCategoryViewModel {
    // The root view model is resolved before the database. Whether either instance is shared is
    // decided by its provider, not here.
    val rootViewModel = rootViewModelProvider.get()
    val db = databaseProvider.get()
    return MPCategoryViewModel(rootViewModel, db)
  }
}
