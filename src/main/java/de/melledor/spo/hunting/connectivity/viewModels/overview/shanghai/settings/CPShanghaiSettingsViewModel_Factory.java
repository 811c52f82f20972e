package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPShanghaiSettingsViewModel_Factory implements Factory<CPShanghaiSettingsViewModel> {
  @Override
  public CPShanghaiSettingsViewModel get() {
    throw null;
  }
}
