package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

public final class BrandSelectionViewModel_Factory
    implements Factory<BrandSelectionViewModel> {
  @Override
  public final BrandSelectionViewModel get() {
    throw null;
  }
}
