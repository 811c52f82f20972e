package de.melledor.spo.hunting.products.viewModels;

import dagger.internal.Factory;

public final class MPTableViewModel_Factory implements Factory<MPTableViewModel> {
  @Override
  public MPTableViewModel get() {
    throw null;
  }
}
