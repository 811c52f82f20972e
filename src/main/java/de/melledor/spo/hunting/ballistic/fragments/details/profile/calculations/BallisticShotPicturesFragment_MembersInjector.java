/*
 * Sets BallisticShotPicturesFragment's viewModel field from a Provider of
 * BallisticShotPicturesViewModel. The constructor and create only keep the provider. On each call,
 * injectMembers asks it for a value and hands that to injectViewModel, which assigns the field
 * directly, so the field must stay reachable from this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticShotPicturesViewModel;

import javax.inject.Provider;

public final class BallisticShotPicturesFragment_MembersInjector
		implements MembersInjector<BallisticShotPicturesFragment> {
  private final Provider<BallisticShotPicturesViewModel> viewModelProvider;

  public BallisticShotPicturesFragment_MembersInjector(
      Provider<BallisticShotPicturesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BallisticShotPicturesFragment> create(
      Provider<BallisticShotPicturesViewModel> viewModelProvider) {
    return new BallisticShotPicturesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BallisticShotPicturesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BallisticShotPicturesFragment instance,
      BallisticShotPicturesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
