/*
 * Sets the single view model field of an existing HuntingGroundMapFilterFragment, using a value
 * drawn from the provider each time injectMembers runs. The static injectViewModel can also be
 * called directly, and it assigns the field without a null check.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapFilterViewModel;

import javax.inject.Provider;

public final class HuntingGroundMapFilterFragment_MembersInjector implements MembersInjector<HuntingGroundMapFilterFragment> {
  private final Provider<HuntingGroundMapFilterViewModel> viewModelProvider;

  public HuntingGroundMapFilterFragment_MembersInjector(
      Provider<HuntingGroundMapFilterViewModel> viewModelProvider) {
    // The provider is stored, not its value, so nothing is resolved until injectMembers is called.
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HuntingGroundMapFilterFragment> create(
      Provider<HuntingGroundMapFilterViewModel> viewModelProvider) {
    return new HuntingGroundMapFilterFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMapFilterFragment instance) {
    // A second call on the same fragment replaces the view model with the provider's current
    // result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HuntingGroundMapFilterFragment instance,
      HuntingGroundMapFilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
