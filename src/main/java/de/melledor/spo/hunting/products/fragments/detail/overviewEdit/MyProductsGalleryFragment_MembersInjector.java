/*
 * Gives a MyProductsGalleryFragment its view model, which is an MPProductOverviewRootViewModel
 * rather than a gallery type of its own. injectMembers resolves the single provider and writes the
 * value through injectViewModel.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel;

import javax.inject.Provider;

public final class MyProductsGalleryFragment_MembersInjector implements MembersInjector<MyProductsGalleryFragment> {
  private final Provider<MPProductOverviewRootViewModel> viewModelProvider;

  public MyProductsGalleryFragment_MembersInjector(
      Provider<MPProductOverviewRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyProductsGalleryFragment> create(
      Provider<MPProductOverviewRootViewModel> viewModelProvider) {
    return new MyProductsGalleryFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MyProductsGalleryFragment instance) {
    // This is the gallery's only injected field, so all of its injected data comes through the
    // overview root view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MyProductsGalleryFragment instance,
      MPProductOverviewRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
