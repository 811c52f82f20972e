package de.melledor.spo.hunting.shared.api.services;

import dagger.internal.Factory;

/**
 * Dagger factory for this service; it holds no provider fields.
 */
public final class ApiSettingsService_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
