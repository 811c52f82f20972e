/*
 * Dagger factory that hands out a new TermsAndPrivacyPolicyViewModel on each get() call. The view
 * model takes no dependencies.
 */
package de.melledor.spo.hunting.login.viewmodels;

import dagger.internal.Factory;

public final class TermsAndPrivacyPolicyViewModel_Factory implements Factory {
  static {
    new TermsAndPrivacyPolicyViewModel_Factory();
  }

  @Override
  public final Object get() {
    return new TermsAndPrivacyPolicyViewModel();
  }
}
