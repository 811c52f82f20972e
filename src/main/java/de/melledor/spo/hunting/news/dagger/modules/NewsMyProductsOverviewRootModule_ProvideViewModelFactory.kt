/*
 * Supplies an MPProductOverviewRootViewModel from the products package for the news feature. Its
 * only dependency is the products database.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import javax.inject.Provider

class NewsMyProductsOverviewRootModule_ProvideViewModelFactory(
  val module: NewsMyProductsOverviewRootModule,
  val productsDatabaseProvider: Provider<IProductsDatabase>
) : Factory<MPProductOverviewRootViewModel> {
  /**
   * Builds a new view model on each call, using whatever database instance the provider returns.
   */
  override fun get(): MPProductOverviewRootViewModel {
    val productsDatabase = productsDatabaseProvider.get()
    return MPProductOverviewRootViewModel(productsDatabase)
  }
}
