/*
 * Lists the login flow's steps, from the welcome screen through three terms-approval states to
 * Finished.
 */
package de.melledor.spo.hunting.domain.models.login

enum class LoginSteps {
    WelcomeScreen,
    LoginAsAnonymous,
    Login,
    TermsAndPrivacyPolicyNoApprove,
    TermsAndPrivacyPolicyNoEulaApprove,
    TermsAndPrivacyPolicyNoDpApprove,
    Finished
}
