package de.melledor.spo.hunting.rating.viewmodels;

import dagger.internal.Factory;

public final class RatingDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
