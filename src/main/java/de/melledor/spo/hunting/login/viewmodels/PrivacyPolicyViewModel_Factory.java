/*
 * Returns a newly constructed PrivacyPolicyViewModel, which takes no dependencies, on every get()
 * call.
 */
package de.melledor.spo.hunting.login.viewmodels;

import dagger.internal.Factory;

public final class PrivacyPolicyViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new PrivacyPolicyViewModel();
  }
}
