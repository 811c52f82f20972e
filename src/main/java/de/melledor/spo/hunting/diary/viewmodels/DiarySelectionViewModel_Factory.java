package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

public final class DiarySelectionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
