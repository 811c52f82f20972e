package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPSingapurDataRepository_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
