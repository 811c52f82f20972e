/*
 * Supplies a CPTokioScopeAlignmentDialog with its view model. injectMembers takes one instance
 * from the stored provider and writes it straight into the dialog's viewModel field through the
 * static helper.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioScopeAlignmentDialogViewModel;

import javax.inject.Provider;

public final class CPTokioScopeAlignmentDialog_MembersInjector implements MembersInjector<CPTokioScopeAlignmentDialog> {
  private final Provider<CPTokioScopeAlignmentDialogViewModel> viewModelProvider;

  public CPTokioScopeAlignmentDialog_MembersInjector(
      Provider<CPTokioScopeAlignmentDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CPTokioScopeAlignmentDialog> create(
      Provider<CPTokioScopeAlignmentDialogViewModel> viewModelProvider) {
    return new CPTokioScopeAlignmentDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CPTokioScopeAlignmentDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CPTokioScopeAlignmentDialog instance,
      CPTokioScopeAlignmentDialogViewModel viewModel) {
    // The field is written directly, so viewModel must stay non-private in the dialog, which
    // shares this package. The static form also lets a caller set a view model without a provider.
    instance.viewModel = viewModel;
  }
}
