package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for the BallisticProfileSearchForDiary view model.
 */
public final class BallisticProfileSearchForDiaryViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
