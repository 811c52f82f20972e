package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for the SelteRiaPoisSelection view model.
 */
public final class SelteRiaPoisSelectionViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
