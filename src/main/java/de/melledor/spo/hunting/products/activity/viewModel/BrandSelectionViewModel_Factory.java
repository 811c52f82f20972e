/*
 * Creates a BrandSelectionViewModel from an IProductsDatabase that get pulls from the stored
 * Provider each time it runs, so every call yields a new view model.
 */
package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class BrandSelectionViewModel_Factory
    implements Factory<BrandSelectionViewModel> {
  public final Provider<IProductsDatabase> dataServiceProvider;

  public BrandSelectionViewModel_Factory(Provider<IProductsDatabase> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public final BrandSelectionViewModel get() {
    return new BrandSelectionViewModel(dataServiceProvider.get());
  }
}
