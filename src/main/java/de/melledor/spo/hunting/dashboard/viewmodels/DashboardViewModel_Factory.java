package de.melledor.spo.hunting.dashboard.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger factory for DashboardViewModel; it implements the raw Factory type, so get() is typed as
 * Object.
 */
public final class DashboardViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
