package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

public final class MPRootViewModel_Factory implements Factory<MPRootViewModel> {
  @Override
  public MPRootViewModel get() {
    throw null;
  }
}
