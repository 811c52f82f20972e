/*
 * Sets the viewModel field of a BallisticProfileSearchForDiaryActivity from a provider. create or
 * the constructor stores the provider, injectMembers pulls one view model from it, and
 * injectViewModel assigns the field.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.BallisticProfileSearchForDiaryViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for BallisticProfileSearchForDiaryActivity.
 */
public final class BallisticProfileSearchForDiaryActivity_MembersInjector implements MembersInjector<BallisticProfileSearchForDiaryActivity> {
  private final Provider<BallisticProfileSearchForDiaryViewModel> viewModelProvider;

  public BallisticProfileSearchForDiaryActivity_MembersInjector(
      Provider<BallisticProfileSearchForDiaryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BallisticProfileSearchForDiaryActivity> create(
      Provider<BallisticProfileSearchForDiaryViewModel> viewModelProvider) {
    return new BallisticProfileSearchForDiaryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BallisticProfileSearchForDiaryActivity instance) {
    // The provider is queried on every call, not when the injector is built.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BallisticProfileSearchForDiaryActivity instance,
      BallisticProfileSearchForDiaryViewModel viewModel) {
    // Writes the field directly, so the activity's viewModel field must be reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
