/*
 * Creates an MPFilterViewModel from the product filter settings and the products database. Both
 * providers are resolved afresh on every get call, so each call returns a new view model.
 */
package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.providers.settings.MyProductFilterSettings;

import javax.inject.Provider;

public final class MPFilterViewModel_Factory implements Factory<MPFilterViewModel> {
  public final Provider<MyProductFilterSettings> myProductFilterSettingsProvider;

  public final Provider<IProductsDatabase> productDatabaseProvider;

  public MPFilterViewModel_Factory(
      Provider<MyProductFilterSettings> myProductFilterSettingsProvider,
      Provider<IProductsDatabase> productDatabaseProvider) {
    this.myProductFilterSettingsProvider = myProductFilterSettingsProvider;
    this.productDatabaseProvider = productDatabaseProvider;
  }

  @Override
  public MPFilterViewModel get() {
    // Settings come first and the database second, matching the view model constructor.
    return new MPFilterViewModel(
        myProductFilterSettingsProvider.get(),
        productDatabaseProvider.get());
  }
}
