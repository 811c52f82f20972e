/*
 * Dagger factory that wraps the Sentosa overview root view model in a new
 * CPSentosaGalleryRootViewModel each time get() is called. The single provider is held unresolved
 * until then.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel;

import javax.inject.Provider;

public final class CPSentosaGalleryRootViewModel_Factory implements Factory<CPSentosaGalleryRootViewModel> {
  public final Provider<CPOverviewSentosaRootViewModel> overviewSentosaRootViewModelProvider;

  public CPSentosaGalleryRootViewModel_Factory(
      Provider<CPOverviewSentosaRootViewModel> overviewSentosaRootViewModelProvider) {
    this.overviewSentosaRootViewModelProvider = overviewSentosaRootViewModelProvider;
  }

  /**
   * The gallery view model factory takes this root as its first dependency, and the disconnected
   * factory in turn takes that gallery view model.
   */
  @Override
  public CPSentosaGalleryRootViewModel get() {
    return new CPSentosaGalleryRootViewModel(overviewSentosaRootViewModelProvider.get());
  }
}
