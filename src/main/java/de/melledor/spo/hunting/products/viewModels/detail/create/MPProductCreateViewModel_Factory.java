package de.melledor.spo.hunting.products.viewModels.detail.create;

import dagger.internal.Factory;

public final class MPProductCreateViewModel_Factory implements Factory<MPProductCreateViewModel> {
  @Override
  public MPProductCreateViewModel get() {
    throw null;
  }
}
