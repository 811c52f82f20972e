/*
 * Sets the view model field of a HuntingGroundPoiCategorySearchActivity from a Dagger provider.
 * injectMembers resolves the provider, while the static injectViewModel assigns a given value
 * directly.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.activites;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.activites.viewmodels.HuntingGroundPoiCategorySearchViewModel;

import javax.inject.Provider;

public final class HuntingGroundPoiCategorySearchActivity_MembersInjector implements MembersInjector<HuntingGroundPoiCategorySearchActivity> {
  private final Provider<HuntingGroundPoiCategorySearchViewModel> viewModelProvider;

  public HuntingGroundPoiCategorySearchActivity_MembersInjector(
      Provider<HuntingGroundPoiCategorySearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HuntingGroundPoiCategorySearchActivity> create(
      Provider<HuntingGroundPoiCategorySearchViewModel> viewModelProvider) {
    return new HuntingGroundPoiCategorySearchActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundPoiCategorySearchActivity instance) {
    // One provider lookup per call. A null activity throws NullPointerException after the view
    // model has already been obtained.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HuntingGroundPoiCategorySearchActivity instance,
      HuntingGroundPoiCategorySearchViewModel viewModel) {
    // Writes the field directly, so the activity's viewModel field must not be private and must be
    // reachable from this package.
    instance.viewModel = viewModel;
  }
}
