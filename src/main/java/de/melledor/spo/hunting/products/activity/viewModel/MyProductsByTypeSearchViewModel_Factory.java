package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

public final class MyProductsByTypeSearchViewModel_Factory
    implements Factory<MyProductsByTypeSearchViewModel> {
  @Override
  public final MyProductsByTypeSearchViewModel get() {
    throw null;
  }
}
