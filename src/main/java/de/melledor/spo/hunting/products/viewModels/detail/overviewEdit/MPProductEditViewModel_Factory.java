package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit;

import dagger.internal.Factory;

public final class MPProductEditViewModel_Factory implements Factory<MPProductEditViewModel> {
  @Override
  public MPProductEditViewModel get() {
    throw null;
  }
}
