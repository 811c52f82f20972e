package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for the SelteRiaSearch view model.
 */
public final class SelteRiaSearchViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
