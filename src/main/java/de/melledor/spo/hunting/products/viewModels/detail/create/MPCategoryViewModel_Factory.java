/*
 * Builds an MPCategoryViewModel from the create-flow root view model and the products database,
 * resolving both on each get.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;

import javax.inject.Provider;

public final class MPCategoryViewModel_Factory implements Factory<MPCategoryViewModel> {
  /**
   * Whether this root is shared with other create-flow screens depends on the binding; both root
   * factories shown here build a new root on every call.
   */
  public final Provider<MPCreateRootViewModel> rootProvider;

  public final Provider<IProductsDatabase> productDatabaseProvider;

  public MPCategoryViewModel_Factory(
      Provider<MPCreateRootViewModel> rootProvider,
      Provider<IProductsDatabase> productDatabaseProvider) {
    this.rootProvider = rootProvider;
    this.productDatabaseProvider = productDatabaseProvider;
  }

  @Override
  public MPCategoryViewModel get() {
    return new MPCategoryViewModel(rootProvider.get(), productDatabaseProvider.get());
  }
}
