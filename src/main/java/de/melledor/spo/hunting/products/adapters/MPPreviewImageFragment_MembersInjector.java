/*
 * Injects an MPPreviewImageFragment with an MPProductOverviewViewModel: injectMembers fetches one
 * value from the Provider and the static injectViewModel assigns the fragment field.
 */
package de.melledor.spo.hunting.products.adapters;

import dagger.MembersInjector;

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel;

import javax.inject.Provider;

public final class MPPreviewImageFragment_MembersInjector implements MembersInjector<MPPreviewImageFragment> {
  private final Provider<MPProductOverviewViewModel> viewModelProvider;

  public MPPreviewImageFragment_MembersInjector(
      Provider<MPProductOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MPPreviewImageFragment> create(
      Provider<MPProductOverviewViewModel> viewModelProvider) {
    return new MPPreviewImageFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MPPreviewImageFragment instance) {
    // Each injection calls get; if that binding is scoped, several fragments injected from the
    // same component receive the same view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MPPreviewImageFragment instance,
      MPProductOverviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
