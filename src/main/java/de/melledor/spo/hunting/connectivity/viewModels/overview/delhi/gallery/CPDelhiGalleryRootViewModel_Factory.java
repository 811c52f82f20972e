/*
 * Dagger factory that wraps the Delhi overview root view model into a new
 * CPDelhiGalleryRootViewModel on each request.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel;

import javax.inject.Provider;

public final class CPDelhiGalleryRootViewModel_Factory implements Factory {
  public final Provider<CPOverviewDelhiRootViewModel> overviewDelhiRootViewModelProvider;

  public CPDelhiGalleryRootViewModel_Factory(
      Provider<CPOverviewDelhiRootViewModel> overviewDelhiRootViewModelProvider) {
    this.overviewDelhiRootViewModelProvider = overviewDelhiRootViewModelProvider;
  }

  /**
   * The overview root is looked up on each call, so it is shared between view models only if its
   * provider is scoped.
   */
  @Override
  public final Object get() {
    return new CPDelhiGalleryRootViewModel(overviewDelhiRootViewModelProvider.get());
  }
}
