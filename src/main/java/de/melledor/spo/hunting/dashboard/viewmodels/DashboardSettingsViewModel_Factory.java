package de.melledor.spo.hunting.dashboard.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger factory for DashboardSettingsViewModel; it implements the raw Factory type, so get() is
 * typed as Object.
 */
public final class DashboardSettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
