/*
 * Sets the viewModel field of a DiaryAmmunitionRootFragment to a DiaryAmmunitionRootViewModel
 * taken from a provider. injectMembers fetches the value and injectViewModel assigns it.
 */
package de.melledor.spo.hunting.diary.ammunition.fragment;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionRootViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for DiaryAmmunitionRootFragment.
 */
public final class DiaryAmmunitionRootFragment_MembersInjector implements MembersInjector<DiaryAmmunitionRootFragment> {
  private final Provider<DiaryAmmunitionRootViewModel> viewModelProvider;

  public DiaryAmmunitionRootFragment_MembersInjector(
      Provider<DiaryAmmunitionRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DiaryAmmunitionRootFragment> create(
      Provider<DiaryAmmunitionRootViewModel> viewModelProvider) {
    return new DiaryAmmunitionRootFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DiaryAmmunitionRootFragment instance) {
    // The provider is asked on each call, so the view model the fragment later shares with its
    // children is whatever this lookup returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DiaryAmmunitionRootFragment instance,
      DiaryAmmunitionRootViewModel viewModel) {
    // Writes the field directly, so the fragment's viewModel field must be reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}
