package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit;

import dagger.internal.Factory;

public final class MPProductOverviewViewModel_Factory implements Factory<MPProductOverviewViewModel> {
  @Override
  public MPProductOverviewViewModel get() {
    throw null;
  }
}
