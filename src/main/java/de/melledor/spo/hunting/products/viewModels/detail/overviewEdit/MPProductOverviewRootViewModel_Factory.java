package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit;

import dagger.internal.Factory;

public final class MPProductOverviewRootViewModel_Factory implements Factory<MPProductOverviewRootViewModel> {
  @Override
  public MPProductOverviewRootViewModel get() {
    throw null;
  }
}
