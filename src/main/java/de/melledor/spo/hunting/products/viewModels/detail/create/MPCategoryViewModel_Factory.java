package de.melledor.spo.hunting.products.viewModels.detail.create;

import dagger.internal.Factory;

public final class MPCategoryViewModel_Factory implements Factory<MPCategoryViewModel> {
  @Override
  public MPCategoryViewModel get() {
    throw null;
  }
}
