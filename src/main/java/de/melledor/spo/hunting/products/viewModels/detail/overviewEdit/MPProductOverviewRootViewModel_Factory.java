/*
 * Builds an MPProductOverviewRootViewModel from the products database alone, resolving the
 * database provider and constructing a new view model on each get.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class MPProductOverviewRootViewModel_Factory implements Factory<MPProductOverviewRootViewModel> {
  public final Provider<IProductsDatabase> productsDatabaseProvider;

  public MPProductOverviewRootViewModel_Factory(
      Provider<IProductsDatabase> productsDatabaseProvider) {
    this.productsDatabaseProvider = productsDatabaseProvider;
  }

  @Override
  public MPProductOverviewRootViewModel get() {
    // Nothing is cached, so two get calls produce two distinct root view models.
    return new MPProductOverviewRootViewModel(productsDatabaseProvider.get());
  }
}
