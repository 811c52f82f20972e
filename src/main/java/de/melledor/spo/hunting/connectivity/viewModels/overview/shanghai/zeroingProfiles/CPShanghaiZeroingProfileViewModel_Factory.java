package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPShanghaiZeroingProfileViewModel_Factory implements Factory<CPShanghaiZeroingProfileViewModel> {
  @Override
  public CPShanghaiZeroingProfileViewModel get() {
    throw null;
  }
}
