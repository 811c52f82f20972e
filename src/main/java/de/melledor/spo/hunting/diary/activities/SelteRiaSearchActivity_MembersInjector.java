/*
 * Injects a SelteRiaSearchViewModel into a SelteRiaSearchActivity. The provider kept by the
 * constructor is read in injectMembers, and the static injectViewModel stores the result in the
 * activity's viewModel field.
 */
package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.diary.activities.viewModel.SelteRiaSearchViewModel;

import javax.inject.Provider;

/**
 * Dagger members injector type for SelteRiaSearchActivity.
 */
public final class SelteRiaSearchActivity_MembersInjector implements MembersInjector<SelteRiaSearchActivity> {
  /**
   * The field is final and set once, so an injector always draws from the same provider.
   */
  private final Provider<SelteRiaSearchViewModel> viewModelProvider;

  public SelteRiaSearchActivity_MembersInjector(Provider<SelteRiaSearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelteRiaSearchActivity> create(
      Provider<SelteRiaSearchViewModel> viewModelProvider) {
    return new SelteRiaSearchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelteRiaSearchActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SelteRiaSearchActivity instance,
      SelteRiaSearchViewModel viewModel) {
    // Overwrites the field without any checks.
    instance.viewModel = viewModel;
  }
}
