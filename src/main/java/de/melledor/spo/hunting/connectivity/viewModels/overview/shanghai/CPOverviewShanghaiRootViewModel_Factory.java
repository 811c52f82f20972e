package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPOverviewShanghaiRootViewModel_Factory implements Factory<CPOverviewShanghaiRootViewModel> {
  @Override
  public CPOverviewShanghaiRootViewModel get() {
    throw null;
  }
}
