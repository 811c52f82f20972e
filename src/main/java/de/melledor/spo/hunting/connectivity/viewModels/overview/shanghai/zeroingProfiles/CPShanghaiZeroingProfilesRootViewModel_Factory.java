package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPShanghaiZeroingProfilesRootViewModel_Factory implements Factory<CPShanghaiZeroingProfilesRootViewModel> {
  @Override
  public CPShanghaiZeroingProfilesRootViewModel get() {
    throw null;
  }
}
