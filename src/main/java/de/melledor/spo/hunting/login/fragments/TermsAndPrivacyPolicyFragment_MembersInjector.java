package de.melledor.spo.hunting.login.fragments;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class TermsAndPrivacyPolicyFragment_MembersInjector implements MembersInjector<TermsAndPrivacyPolicyFragment> {
  @Override
  public void injectMembers(TermsAndPrivacyPolicyFragment instance) {
  }
}
