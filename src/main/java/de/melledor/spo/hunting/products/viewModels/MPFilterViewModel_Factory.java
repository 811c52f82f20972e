package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

public final class MPFilterViewModel_Factory implements Factory<MPFilterViewModel> {
  @Override
  public MPFilterViewModel get() {
    throw null;
  }
}
