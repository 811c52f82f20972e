package de.melledor.spo.hunting.dashboard.services;

import dagger.internal.Factory;

public final class DashboardService_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
