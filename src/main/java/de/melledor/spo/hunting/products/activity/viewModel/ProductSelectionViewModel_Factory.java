package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

public final class ProductSelectionViewModel_Factory
    implements Factory<ProductSelectionViewModel> {
  @Override
  public final ProductSelectionViewModel get() {
    throw null;
  }
}
