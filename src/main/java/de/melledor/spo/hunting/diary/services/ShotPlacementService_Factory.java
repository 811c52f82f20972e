package de.melledor.spo.hunting.diary.services;

import dagger.internal.Factory;

public final class ShotPlacementService_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
