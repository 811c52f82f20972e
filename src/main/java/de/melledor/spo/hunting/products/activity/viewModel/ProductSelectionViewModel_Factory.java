/*
 * Produces a new ProductSelectionViewModel per get call, constructed with the IProductsDatabase
 * obtained from dataServiceProvider at that moment.
 */
package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class ProductSelectionViewModel_Factory
    implements Factory<ProductSelectionViewModel> {
  public final Provider<IProductsDatabase> dataServiceProvider;

  public ProductSelectionViewModel_Factory(Provider<IProductsDatabase> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public final ProductSelectionViewModel get() {
    return new ProductSelectionViewModel(dataServiceProvider.get());
  }
}
