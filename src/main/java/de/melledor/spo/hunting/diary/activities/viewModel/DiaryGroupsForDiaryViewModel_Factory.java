/*
 * Creates a new DiaryGroupsForDiaryViewModel on every get call, built with the DiaryService the
 * provider yields.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.diary.services.DiaryService;

import javax.inject.Provider;

public final class DiaryGroupsForDiaryViewModel_Factory implements Factory {
  /**
   * The field is public, so other code can read the provider directly.
   */
  public final Provider<DiaryService> serviceProvider;

  public DiaryGroupsForDiaryViewModel_Factory(Provider<DiaryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return new DiaryGroupsForDiaryViewModel(serviceProvider.get());
  }
}
