/*
 * Declares callbacks for requesting login screens, sign-in or sign-up, cancellation and
 * completion, and for obtaining a LoginComponent that may be null.
 */
package de.melledor.spo.hunting.login.interfaces

import de.melledor.spo.hunting.login.dagger.LoginComponent

interface LoginFragmentCallback {

    fun showWelcomeScreen()

    fun onSignInRequested()

    fun onSignUpRequested()

    fun onCancel();

    fun showTermsScreen();

    fun onPrivacyPolicyAccepted()

    fun navigateToMain()

    fun getLoginComponent(): LoginComponent?

    fun onLoginFinished()
}
