/*
 * Dagger factory creating a fresh DiaryFilterViewModel on each get call. The DiaryFilterSettings
 * is resolved from its provider at that moment, so the view model receives whatever instance the
 * provider supplies then.
 */
package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.providers.settings.DiaryFilterSettings;

import javax.inject.Provider;

public final class DiaryFilterViewModel_Factory implements Factory {
  public final Provider<DiaryFilterSettings> diaryFilterSettingsProvider;

  public DiaryFilterViewModel_Factory(Provider<DiaryFilterSettings> diaryFilterSettingsProvider) {
    this.diaryFilterSettingsProvider = diaryFilterSettingsProvider;
  }

  @Override
  public final Object get() {
    return new DiaryFilterViewModel(diaryFilterSettingsProvider.get());
  }
}
