package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.remotecontrol;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPShanghaiRemoteControlViewModel_Factory implements Factory<CPShanghaiRemoteControlViewModel> {
  @Override
  public CPShanghaiRemoteControlViewModel get() {
    throw null;
  }
}
