package de.melledor.spo.hunting.forecast.viewmodels;

import dagger.internal.Factory;

public final class NewLocationViewModel_Factory implements Factory<NewLocationViewModel> {
  @Override
  public NewLocationViewModel get() {
    throw null;
  }
}
