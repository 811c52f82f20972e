/*
 * Supplies a DiarySelectionActivity with its DiarySelectionViewModel. The provider stored at
 * construction is queried in injectMembers, and injectViewModel writes the result into the
 * activity's viewModel field.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.viewmodels.DiarySelectionViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for DiarySelectionActivity.
 */
public final class DiarySelectionActivity_MembersInjector implements MembersInjector<DiarySelectionActivity> {
  private final Provider<DiarySelectionViewModel> viewModelProvider;

  public DiarySelectionActivity_MembersInjector(Provider<DiarySelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DiarySelectionActivity> create(
      Provider<DiarySelectionViewModel> viewModelProvider) {
    return new DiarySelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DiarySelectionActivity instance) {
    // Runs once for each activity instance being injected, asking the provider each time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DiarySelectionActivity instance,
      DiarySelectionViewModel viewModel) {
    // Requires a viewModel field in the activity that this package can see.
    instance.viewModel = viewModel;
  }
}
