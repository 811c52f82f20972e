/*
 * Each get call constructs a separate DealerSelectionViewModel, passing it the IProductsDatabase
 * currently returned by the held Provider.
 */
package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class DealerSelectionViewModel_Factory
    implements Factory<DealerSelectionViewModel> {
  public final Provider<IProductsDatabase> dataServiceProvider;

  public DealerSelectionViewModel_Factory(Provider<IProductsDatabase> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public final DealerSelectionViewModel get() {
    // Nothing is cached between calls.
    return new DealerSelectionViewModel(dataServiceProvider.get());
  }
}
