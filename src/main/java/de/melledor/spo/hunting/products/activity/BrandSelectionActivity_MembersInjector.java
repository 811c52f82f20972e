/*
 * Hands a BrandSelectionActivity its BrandSelectionViewModel: injectMembers takes one value from
 * the stored Provider and passes it to the static injectViewModel, which sets the activity field.
 */
package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.activity.viewModel.BrandSelectionViewModel;

import javax.inject.Provider;

public final class BrandSelectionActivity_MembersInjector implements MembersInjector<BrandSelectionActivity> {
  private final Provider<BrandSelectionViewModel> viewModelProvider;

  public BrandSelectionActivity_MembersInjector(Provider<BrandSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BrandSelectionActivity> create(
      Provider<BrandSelectionViewModel> viewModelProvider) {
    return new BrandSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BrandSelectionActivity instance) {
    // A new get call on each injection; sharing of the view model between activities depends only
    // on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BrandSelectionActivity instance,
      BrandSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
