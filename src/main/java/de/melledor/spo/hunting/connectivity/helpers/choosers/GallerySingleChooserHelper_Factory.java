package de.melledor.spo.hunting.connectivity.helpers.choosers;

import dagger.internal.Factory;

public final class GallerySingleChooserHelper_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
