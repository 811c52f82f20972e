package de.melledor.spo.hunting.diary.dagger;

import dagger.internal.Factory;

/**
 * Untyped Dagger Factory behind the diary filter settings binding.
 */
public final class DiaryFiltersModule_ProvideDiaryFilterSettingsFactory
  implements Factory
{
  @Override
  public final Object get()
  {
    throw null;
  }
}
