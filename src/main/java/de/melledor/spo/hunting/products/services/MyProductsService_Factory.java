package de.melledor.spo.hunting.products.services;

import dagger.internal.Factory;

public final class MyProductsService_Factory implements Factory<MyProductsService> {
  @Override
  public MyProductsService get() {
    throw null;
  }
}
