/*
 * Fills the single viewModel field of a TermsAndPrivacyPolicyFragment from a Dagger provider. This
 * happens either through injectMembers or through the static injectViewModel, for a value already
 * in hand.
 */
package de.melledor.spo.hunting.login.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.login.viewmodels.TermsAndPrivacyPolicyViewModel;

import javax.inject.Provider;

public final class TermsAndPrivacyPolicyFragment_MembersInjector implements MembersInjector<TermsAndPrivacyPolicyFragment> {
  private final Provider<TermsAndPrivacyPolicyViewModel> viewModelProvider;

  public TermsAndPrivacyPolicyFragment_MembersInjector(
      Provider<TermsAndPrivacyPolicyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TermsAndPrivacyPolicyFragment> create(
      Provider<TermsAndPrivacyPolicyViewModel> viewModelProvider) {
    return new TermsAndPrivacyPolicyFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TermsAndPrivacyPolicyFragment instance) {
    // Asks the provider afresh on every call. Injecting the same fragment twice replaces its view
    // model with whatever the provider yields next.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TermsAndPrivacyPolicyFragment instance,
      TermsAndPrivacyPolicyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
