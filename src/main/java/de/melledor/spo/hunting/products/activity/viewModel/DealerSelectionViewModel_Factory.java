package de.melledor.spo.hunting.products.activity.viewModel;

import dagger.internal.Factory;

public final class DealerSelectionViewModel_Factory
    implements Factory<DealerSelectionViewModel> {
  @Override
  public final DealerSelectionViewModel get() {
    throw null;
  }
}
