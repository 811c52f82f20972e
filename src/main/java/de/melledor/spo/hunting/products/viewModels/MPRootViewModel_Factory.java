/*
 * Constructs an MPRootViewModel from the filter settings, the products service and the products
 * database. Each get resolves the three providers and returns a new view model.
 */
package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductFilterSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class MPRootViewModel_Factory implements Factory<MPRootViewModel> {
  /**
   * Typed against the IMyProductFilterSettings interface, whereas MPFilterViewModel_Factory asks
   * for the concrete MyProductFilterSettings class.
   */
  public final Provider<IMyProductFilterSettings> filterSettingsProvider;

  public final Provider<IMyProductsService> productsServiceProvider;

  public final Provider<IProductsDatabase> productsDatabaseProvider;

  public MPRootViewModel_Factory(
      Provider<IMyProductFilterSettings> filterSettingsProvider,
      Provider<IMyProductsService> productsServiceProvider,
      Provider<IProductsDatabase> productsDatabaseProvider) {
    this.filterSettingsProvider = filterSettingsProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.productsDatabaseProvider = productsDatabaseProvider;
  }

  @Override
  public MPRootViewModel get() {
    // A new root is built on every call, so the table view model shares a root with other screens
    // only if its root provider is scoped.
    return new MPRootViewModel(
        filterSettingsProvider.get(),
        productsServiceProvider.get(),
        productsDatabaseProvider.get());
  }
}
