package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

public final class DiaryFilterSettings_Factory implements Factory<DiaryFilterSettings> {
  @Override
  public DiaryFilterSettings get() {
    throw null;
  }
}
