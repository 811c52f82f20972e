/*
 * Sets the viewModel field of a ProductSelectionActivity to a ProductSelectionViewModel fetched
 * from the held Provider; injectMembers fetches, injectViewModel assigns.
 */
package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.activity.viewModel.ProductSelectionViewModel;

import javax.inject.Provider;

public final class ProductSelectionActivity_MembersInjector implements MembersInjector<ProductSelectionActivity> {
  private final Provider<ProductSelectionViewModel> viewModelProvider;

  public ProductSelectionActivity_MembersInjector(
      Provider<ProductSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductSelectionActivity> create(
      Provider<ProductSelectionViewModel> viewModelProvider) {
    return new ProductSelectionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductSelectionActivity instance) {
    // Asking the provider here, rather than in the constructor, defers view model creation until
    // the activity is injected.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductSelectionActivity instance,
      ProductSelectionViewModel viewModel) {
    // Plain assignment; a second injection overwrites the earlier view model.
    instance.viewModel = viewModel;
  }
}
