package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for the DiaryGroupsForDiary view model.
 */
public final class DiaryGroupsForDiaryViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
