/*
 * Builds a MyProductsByTypeSearchViewModel around the MyProductsService obtained from
 * serviceProvider; get creates a new view model on every call and keeps none.
 */
package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.products.services.MyProductsService;

import javax.inject.Provider;

public final class MyProductsByTypeSearchViewModel_Factory
    implements Factory<MyProductsByTypeSearchViewModel> {
  public final Provider<MyProductsService> serviceProvider;

  public MyProductsByTypeSearchViewModel_Factory(Provider<MyProductsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final MyProductsByTypeSearchViewModel get() {
    return new MyProductsByTypeSearchViewModel(serviceProvider.get());
  }
}
