/*
 * Injects a DiaryGroupsForDiaryViewModel into the viewModel field of a
 * DiaryGroupsForDiaryActivity. injectMembers pulls it from the stored provider and assigns it
 * through the static injectViewModel.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.DiaryGroupsForDiaryViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for DiaryGroupsForDiaryActivity.
 */
public final class DiaryGroupsForDiaryActivity_MembersInjector implements MembersInjector<DiaryGroupsForDiaryActivity> {
  /**
   * Held unchanged for the injector's lifetime, since the constructor and create only store it.
   */
  private final Provider<DiaryGroupsForDiaryViewModel> viewModelProvider;

  public DiaryGroupsForDiaryActivity_MembersInjector(
      Provider<DiaryGroupsForDiaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DiaryGroupsForDiaryActivity> create(
      Provider<DiaryGroupsForDiaryViewModel> viewModelProvider) {
    return new DiaryGroupsForDiaryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DiaryGroupsForDiaryActivity instance) {
    // The injector keeps no instance of its own, so every call asks the provider afresh.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DiaryGroupsForDiaryActivity instance,
      DiaryGroupsForDiaryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
