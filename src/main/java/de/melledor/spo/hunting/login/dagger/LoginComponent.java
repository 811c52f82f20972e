/*
 * Declares a Dagger subcomponent under LoginScope. Its two methods fill the injected fields of a
 * TermsAndPrivacyPolicyFragment or of a LoginActivity passed to them.
 */
package de.melledor.spo.hunting.login.dagger;

import dagger.Subcomponent;

import de.melledor.spo.hunting.login.activities.LoginActivity;
import de.melledor.spo.hunting.login.fragments.TermsAndPrivacyPolicyFragment;

@LoginScope
@Subcomponent
public interface LoginComponent {
  //fragments
  void injectTermsAndPrivacyPolicyFragment(TermsAndPrivacyPolicyFragment fragment);

  //activities
  void injectLoginActivity(LoginActivity activity);
}
