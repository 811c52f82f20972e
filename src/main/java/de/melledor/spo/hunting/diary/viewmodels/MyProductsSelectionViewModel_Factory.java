/*
 * Dagger factory that, on each get call, resolves a MyProductsService from its provider and
 * returns a new MyProductsSelectionViewModel built on it; no instance is cached.
 */
package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.products.services.MyProductsService;

import javax.inject.Provider;

public final class MyProductsSelectionViewModel_Factory implements Factory {
  public final Provider<MyProductsService> serviceProvider;

  public MyProductsSelectionViewModel_Factory(Provider<MyProductsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new MyProductsSelectionViewModel(serviceProvider.get());
  }
}
